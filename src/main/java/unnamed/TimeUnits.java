/*
 * Converts whole days to milliseconds through TimeUnit, e.g. days(2) is 172800000.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Durations in milliseconds. */
public final class TimeUnits {
    private TimeUnits() {
    }

    public static long days(long days) {
        return TimeUnit.DAYS.toMillis(days);
    }
}
