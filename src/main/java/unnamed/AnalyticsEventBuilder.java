/*
 * Sets the settings sub-message of a cast analytics event under construction.
 */
package unnamed;

/** The builder of a cast analytics event (AnalyticsEnvelope). */
public final class AnalyticsEventBuilder extends BaseApiClient {
    public AnalyticsEventBuilder(ProtoBase2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setSettings(TrackSettings value) {
        // Once built, the instance is copied before the write and the flag cleared, so later
        // writes skip the copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        AnalyticsEnvelope.setSettings((AnalyticsEnvelope) instance, value);
    }
}
