/*
 * Stores a width setting for a curve point under the "bc_wnaf" precomputation key. The width is
 * chosen from the bit length of the curve order, or from the field size plus one when the order is
 * null. A point with no curve is left unchanged.
 */
package unnamed;

import java.math.BigInteger;

public abstract class WnafUtil {
    public static final int[] windowSizes;
    static {
        windowSizes = new int[]{13, 41, 121, 337, 897, 2305};
    }

    public static void precompute(CurvePoint5 p) {
        Curve2 curve = p.curve;
        if (curve == null) {
            return;
        }

        BigInteger order = curve.order;
        int bits = order == null ? curve.getFieldSize() + 1 : order.bitLength();

        int index;
        // windowSizes are ascending bit-length thresholds, and index counts how many of them are
        // reached; for example, 256 bits passes 13, 41 and 121 but not 337, giving 3.
        for (index = 0; index < 6 && bits >= windowSizes[index]; ++index) {
        }

        // width = min(16, max(2, index + 2) + 3), so index 0 gives 5, index 3 gives 8 and index 6
        // gives 11.
        final int width = Math.min(16, Math.max(2, Math.min(16, index + 2)) + 3);
        curve.setPrecomp(p, "bc_wnaf", (PrecompFactory) (new PrecompFactory() {
            @Override
            public Countable apply(Countable it) {
                Counter existing = null;
                if (it instanceof Counter) {
                    existing = (Counter) it;
                }

                // An existing Counter that already holds this width is kept; any other stored
                // value is replaced by a new Counter set to the width.
                if (existing != null && existing.count == width) {
                    return (Countable) existing;
                }
                else {
                    Counter created = new Counter();
                    created.count = -1;
                    created.count = width;
                    return (Countable) created;
                }
            }
        }));
    }
}
