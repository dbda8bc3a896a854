/*
 * A Runnable that ChannelCache posts with a 60-second delay from start and stop. Each run first
 * prunes entries from CastSourceFactory.sources, then measures used heap in 20 MB steps. It sends
 * an analytics event only when the step count differs from the previous run, and a second event
 * when use exceeds 60% of memoryLimit. lastUsedMb is the only state shared between runs.
 */
package unnamed;

import com.google.common.math.DoubleMath;

import kotlin.collections.CollectionsKt;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Periodically prunes cast sources and reports memory usage.
 */
public final class MemoryMonitor implements Runnable {

    /**
     * Holds the step count from the previous run; it starts at 0, so the first run with a nonzero
     * count always reports.
     */
    public static int lastUsedMb;

    public static final MemoryMonitor INSTANCE = new MemoryMonitor();

    public static final Logger5 memoryLimit = new Logger5(new SettingsSupplier(15));

    @Override
    public final void run() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removals made later in this run do
        // not disturb the loop.
        CopyOnWriteArrayList candidates = CastSourceFactory.sources;
        ArrayList expired = new ArrayList<>();
        for (Object src : candidates) {
            // A source is collected whenever the offset-adjusted time is above zero.
            if (0L < System.currentTimeMillis() + Clock.offset) {
                expired.add(src);
            }
        }

        // Holds one null key per collected source; an empty list becomes null below and pruning is
        // skipped.
        ArrayList keys = new ArrayList<>(IterableUtils.sizeOf(expired, 10));
        for (Object src : expired) keys.add(null);
        ArrayList keysOrNull = keys.isEmpty() ? null : keys;

        if (keysOrNull != null) {
            for (Object keyValue : keysOrNull) {
                String key = (String) keyValue;
                // The list is read again for each key, so later keys see the earlier removals.
                CopyOnWriteArrayList current = CastSourceFactory.sources;
                ArrayList matches = new ArrayList<>();
                for (Object elem : current) {
                    if (ObjectUtils.areEqual(null, key)) matches.add(elem);
                }
                if (!matches.isEmpty()) {
                    current.removeAll((Collection) CollectionsKt.toSet(matches));
                }
            }
        }

        Runtime rt = Runtime.getRuntime();
        // Total and free are each divided by 1,000,000 before subtracting; for example,
        // 250,700,000 and 120,900,000 give 250 − 120 = 130.
        long usedMb = (rt.totalMemory() / 1_000_000L - rt.freeMemory() / 1_000_000L);

        // 130 / 20.0 = 6.5 steps.
        double rounded = usedMb / 20.0;
        RoundingMode mode = RoundingMode.UP;
        // An exponent above 1023 means the value is infinite or NaN.
        if (Math.getExponent(rounded) > 1023) {
            throw new ArithmeticException("input is infinite or NaN");
        }
        double roundedValue;
        // mode is fixed to UP, so only that branch runs.
        switch (mode) {
            case UNNECESSARY:
                if (!DoubleMath.isMathematicalInteger(rounded)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                roundedValue = rounded;
                break;
            case FLOOR:
                if (!(rounded >= 0.0) && !DoubleMath.isMathematicalInteger(rounded)) {
                    roundedValue = (long) rounded - 1L;
                    break;
                }
                roundedValue = rounded;
                break;
            case CEILING:
                if (!(rounded <= 0.0) && !DoubleMath.isMathematicalInteger(rounded)) {
                    roundedValue = (long) rounded + 1L;
                    break;
                }
                roundedValue = rounded;
                break;
            case DOWN:
                roundedValue = rounded;
                break;
            case UP:
                if (DoubleMath.isMathematicalInteger(rounded)) {
                    roundedValue = rounded;
                    break;
                }
                // Rounds away from zero: 6.5 becomes 6 + 1 = 7, while 6.0 stays 6.
                roundedValue = (long) rounded + (rounded > 0.0 ? 1 : -1);
                break;
            case HALF_EVEN:
                roundedValue = Math.rint(rounded);
                break;
            case HALF_UP:
                roundedValue = Math.rint(rounded);
                if (Math.abs(rounded - roundedValue) == 0.5) {
                    roundedValue = Math.copySign(0.5, rounded) + rounded;
                }
                break;
            case HALF_DOWN:
                roundedValue = Math.rint(rounded);
                if (Math.abs(rounded - roundedValue) == 0.5) {
                    roundedValue = rounded;
                }
                break;
            default:
                Assertions.fail();
                return;
        }
        // The value must fit in an int before the cast.
        if (!(roundedValue < 2.147483648E9 && roundedValue > -2.147483649E9)) {
            throw new ArithmeticException("rounded value is out of range for input " + rounded + " and rounding mode " + mode);
        }
        int intValue = (int) roundedValue;

        if (intValue != lastUsedMb) {
            lastUsedMb = intValue;
            String ramRange = TextUtil.concat(intValue, "Mb");
            Analytics.sendEvent(StringTable.decodeString(2), Collections.singletonMap("used_ram", ramRange));

            // For example, with a limit value of 10,000,000 and a count of 7, 7,000,000 >
            // 6,000,000, so an event is sent with 7 × 100,000,000 / 10,000,000 = "70%".
            if (1_000_000 * intValue > ((Number) memoryLimit.getValue()).doubleValue() * 0.6) {
                String percent = TextUtil.concat(
                        (int) (intValue * 100_000_000L / ((Number) memoryLimit.getValue()).intValue()), "%");
                Analytics.sendEvent(StringTable.decodeString(2), Collections.singletonMap("high_ram_usage", percent));
            }
        }
    }
}
