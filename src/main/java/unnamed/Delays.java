package unnamed;

import kotlin.random.Random;

/** Delay arithmetic: seconds to milliseconds, scaling and a random pick between two delays. */
public final class Delays {
    private Delays() {
    }

    public static long of(int seconds) {
        return seconds * 1000L;
    }

    public static long fromSeconds(Integer seconds) {
        return seconds.intValue() * 1000L;
    }

    public static double scaled(int value, double factor) {
        return value * factor;
    }

    public static double random(int value, double factor) {
        return value * factor;
    }

    /** A random delay from min (inclusive) to max (exclusive). */
    public static Long between(long min, long max) {
        return Random.Default.nextLong(min, max);
    }
}
