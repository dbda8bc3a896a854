package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** coerceIn/roundToInt of kotlin.ranges and kotlin.math. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceInLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static double scale(int value, double factor) {
        return value * factor;
    }

    public static int addWidths(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
