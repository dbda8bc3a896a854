package unnamed;

/** The channel preview's hooks. */
public final class ChannelPreview {
    private ChannelPreview() {
    }

    /** Told the programme on air once it is looked up (BackgroundTask2 kind 16). */
    public interface Listener {
        void onProgram(Channel2 channel, MediaTrack2 program);
    }
}
