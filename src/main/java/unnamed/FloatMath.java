package unnamed;

/**
 * Float helpers of the seek tables.
 */
public final class FloatMath {
    /** The value at x on the straight line that starts at base at the whole step i and rises by span per step. */
    public static float interpolate(float x, int i, float span, float base) {
        return base + (x - i) * span;
    }
}
