package unnamed;

/** Playback events for analytics: each stream start with its detail line, and user starts of live and archive. */
public final class EventLog {
    private EventLog() {
    }

    public static void log(String name, String detail) {
        Analytics.logEvent(name, "detail", detail);
    }

    public static void liveStarted() {
        Analytics.event("play_live");
    }

    public static void archiveStarted() {
        Analytics.event("play_archive");
    }
}
