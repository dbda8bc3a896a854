package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;

/** coerceIn of kotlin.ranges, a product and the radix check of kotlin.text. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double multiply(int value, double factor) {
        return value * factor;
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
