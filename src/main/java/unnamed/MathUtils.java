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

    /** Runs the suspending block on this thread until it completes (kotlinx runBlocking with no context), giving its result. */
    public static Object runBlocking(kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }
}
