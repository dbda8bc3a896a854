package unnamed;

public final class AnalyticsSession {
    public static final TagLogger LOG = new TagLogger("ApplicationAnalyticsSession");
    public static long START_TIME = System.currentTimeMillis();
    public String sessionId;
    public String appId;
    public String label;
    public int code;
    public String stage;
    public int index;
    public long startedAt = START_TIME;
    public int sequence = 1;

    // The saved fields as the cast session listener (WrappedCallback) restores them from the
    // preferences "application_id", "receiver_metrics_id", "analytics_session_id",
    // "event_sequence_number", "receiver_session_id", "device_capabilities", "device_model_name"
    // and "analytics_session_start_type". analyticsSessionId and eventSequenceNumber start as
    // startedAt and sequence do (those earlier names are read by nothing in this copy).
    public String applicationId;
    public String receiverMetricsId;
    public long analyticsSessionId = START_TIME;
    public int eventSequenceNumber = 1;
    public String receiverSessionId;
    public int deviceCapabilities;
    public String deviceModelName;
    public int startType;
}
