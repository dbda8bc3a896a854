package unnamed;

/** Small time conversions in milliseconds. */
public final class TimeMath {
    private static final long DAY_MILLIS = 86400000L;

    private TimeMath() {
    }

    /** millis moved on by the given number of days. */
    public static long plusDays(int days, long millis) {
        return millis + days * DAY_MILLIS;
    }

    /** count units of unitMillis each, in milliseconds; e.g. of(20, 1000.0) is 20000. */
    public static long of(int count, double unitMillis) {
        return (long) (count * unitMillis);
    }
}
