/*
 * Lazily takes the curve of a subclass-built CurveParameters on the first synchronized getValue
 * call and keeps returning it; a null result is recomputed.
 */
package unnamed;

public abstract class CachedValueProvider {
    public Curve2 cachedValue;

    public Curve2 computeValue() {
        return createSource().curve;
    }

    public abstract CurveParameters createSource();

    public final synchronized Curve2 getValue() {
        if (this.cachedValue == null) {
            this.cachedValue = computeValue();
        }
        return this.cachedValue;
    }
}
