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
}
