package unnamed;

/** Unit conversions between milliseconds and microseconds and of days/seconds to milliseconds. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long msToUs(long ms) {
        return ms * 1000L;
    }

    public static long usToMs(long us) {
        return us / 1000L;
    }

    public static long fromUs(long us) {
        return us / 1000L;
    }

    public static long secondsToMillis(int seconds) {
        return seconds * 1000L;
    }

    public static long daysToMillis(int days) {
        return days * 86400000L;
    }
}
