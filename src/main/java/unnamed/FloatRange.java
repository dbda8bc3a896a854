/*
 * Holds a float min and max. reverseProgress maps f3 to 1 and f2 to 0 linearly.
 */
package unnamed;

public abstract class FloatRange {
    public float min;
    public float max;

    public static float reverseProgress(float f, float f2, float f3) {
        return 1.0f - ((f - f3) / (f2 - f3));
    }
}
