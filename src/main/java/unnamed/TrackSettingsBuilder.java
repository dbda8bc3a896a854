package unnamed;

/** The builder of a cast analytics event's settings (TrackSettings.newBuilder(TrackSettings)). */
public final class TrackSettingsBuilder extends BaseApiClient {
    public TrackSettingsBuilder(ProtoBase2 defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Sets the session start code (10 when a session is resumed, 17 when a new session starts in
     * place of an old one). Which TrackSettings field holds it is lost in this copy.
     */
    public final void setCode(int code) {
        throw new IllegalStateException("the settings field of the cast session start code is lost in this copy");
    }
}
