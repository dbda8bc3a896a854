package unnamed;

/** Lengths of time used by the screens' repeat limits. */
public final class TimeSpans {
    private static final long DAY_MS = 86400000L;

    private TimeSpans() {
    }

    /** A period of the given number of days, in ms. */
    public static long period(int days) {
        return days * DAY_MS;
    }
}
