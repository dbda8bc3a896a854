/*
 * Computes a timeout in milliseconds from the TIMEOUT setting in seconds times the steps' units,
 * or 0 for null.
 */
package unnamed;

public final class TimeoutUtils {

    public static final long computeTimeoutMillis(SeekSteps documentSettings) {
        if (documentSettings == null) {
            return 0L;
        }
        // Example: a setting of 5 and units 3 give 5 * 1000 * 3 = 15000. The 1000L makes the
        // product long.
        return (int) Settings2.TIMEOUT.getValue(true) * 1000L * documentSettings.units;
    }
}
