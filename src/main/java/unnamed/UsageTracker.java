package unnamed;

/** Counts uses of the app that the telemetry reports; here, how often premium was asked for. */
public final class UsageTracker {
    private static final UsageTracker INSTANCE = new UsageTracker();

    private int premiumRequests;

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void trackPremiumRequest() {
        premiumRequests++;
    }
}
