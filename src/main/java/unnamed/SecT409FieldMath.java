package unnamed;

import java.util.Arrays;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;

/** Arithmetic in the binary field of SecT409 on 7-word longs; hands on to Bouncy Castle's SecT409Field. */
public final class SecT409FieldMath {
    private SecT409FieldMath() {
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT409Field.multiply(x, y, z);
    }

    public static void squareN(long[] x, int n, long[] z) {
        SecT409Field.squareN(x, n, z);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT409Field.reduce(xx, z);
    }

    public static void sqrt(long[] x, long[] z) {
        SecT409Field.sqrt(x, z);
    }

    /** The unreduced product x * y into zz. */
    public static void multiplyExt(long[] x, long[] y, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT409Field.multiplyAddToExt(x, y, zz);
    }

    /** The unreduced square of x into zz. */
    public static void squareExt(long[] x, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT409Field.squareAddToExt(x, zz);
    }
}
