package unnamed;

import java.math.BigInteger;

/** Small numbers the curve code uses; AFFINE_Z and INITIAL are the Z coordinate of an affine point. */
public final class CurveConstants {
    public static final BigInteger ZERO = BigInteger.ZERO;
    public static final BigInteger ONE = BigInteger.ONE;
    public static final BigInteger AFFINE_Z = ONE;
    public static final BigInteger INITIAL = ONE;

    private CurveConstants() {
    }
}
