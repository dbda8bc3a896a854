/*
 * Integer division whose quotient and remainder operations come from a subclass. cachedRemainder
 * can memoise remainders in a SparseIntArray once cacheEnabled is set. DEFAULT_OPS is the
 * ready-made instance backed by Java's own / and %.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class CachedDivision {
    public static final CachedDivision DEFAULT_OPS;
    public boolean cacheEnabled;
    public boolean cacheReady;
    public final SparseIntArray quotientCache;
    public final SparseIntArray remainderCache;

    static {
        // Uses Java's truncating division, so -7 / 2 gives -3 and -7 % 2 gives -1. A divisor of 0
        // throws ArithmeticException.
        DEFAULT_OPS = new CachedDivision() {
            @Override
            public final int quotient(int dividend, int divisor) {
                return dividend / divisor;
            }

            @Override
            public final int remainder(int dividend, int divisor) {
                return dividend % divisor;
            }
        };
    }

    public CachedDivision() {
        this.remainderCache = new SparseIntArray();
        this.quotientCache = new SparseIntArray();
    }

    public abstract int quotient(int dividend, int divisor);

    /**
     * Without the flag every call computes the remainder afresh. With it, the cache is keyed by
     * dividend alone, so a stored value is returned for that dividend whatever divisor is passed
     * later.
     */
    public final int cachedRemainder(int dividend, int divisor) {
        if (!this.cacheEnabled) {
            return remainder(dividend, divisor);
        }
        SparseIntArray sparseIntArray = this.remainderCache;
        // -1 serves as the "absent" marker. A remainder that really is -1 (for example -7 % 2) is
        // stored but never recognised as a hit, so it is recomputed on each call.
        int cached = sparseIntArray.get(dividend, -1);
        if (cached != -1) {
            return cached;
        }
        cached = remainder(dividend, divisor);
        sparseIntArray.put(dividend, cached);
        return cached;
    }

    public abstract int remainder(int dividend, int divisor);
}
