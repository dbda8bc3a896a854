package unnamed;

/** Sends one cast analytics event (the envelope) under its event type number (221 session started, 222 ...). */
public interface AnalyticsApi {
    void log(AnalyticsEnvelope envelope, int eventType);
}
