package unnamed;

/**
 * Makes the cast analytics events of a session (its application, receiver and sequence number go
 * into each event). The event content is lost in this copy, so both methods throw.
 */
public final class AnalyticsEventFactory {
    public final AnalyticsEventBuilder newEventBuilder(AnalyticsSession session) {
        throw new IllegalStateException("the cast analytics event factory is lost in this copy");
    }

    public final AnalyticsEnvelope newEvent(AnalyticsSession session, int reason) {
        throw new IllegalStateException("the cast analytics event factory is lost in this copy");
    }
}
