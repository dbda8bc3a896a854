package unnamed;

import java.util.Arrays;
import org.bouncycastle.math.ec.custom.sec.SecT163Field;

/** Arithmetic in the binary field of SecT163 on 3-word longs; hands on to Bouncy Castle's SecT163Field. */
public final class SecT163FieldMath {
    /** The square root of z (used by sqrt). */
    public static final long[] ROOT_Z = BcFieldConstants.get(SecT163Field.class, "ROOT_Z");
    public static final long[] REDUCTION = ROOT_Z;

    private SecT163FieldMath() {
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT163Field.multiply(x, y, z);
    }

    public static void square(long[] x, long[] z) {
        SecT163Field.square(x, z);
    }

    public static void squareN(long[] x, int n, long[] z) {
        SecT163Field.squareN(x, n, z);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT163Field.reduce(xx, z);
    }

    public static void addExt(long[] xx, long[] yy, long[] zz) {
        SecT163Field.addExt(xx, yy, zz);
    }

    /** The unreduced product x * y into zz. */
    public static void multiplyExt(long[] x, long[] y, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT163Field.multiplyAddToExt(x, y, zz);
    }

    /** The unreduced square of x into zz. */
    public static void squareExt(long[] x, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT163Field.squareAddToExt(x, zz);
    }
}
