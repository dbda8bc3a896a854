package unnamed;

import java.util.Arrays;
import org.bouncycastle.math.ec.custom.sec.SecT233Field;

/** Arithmetic in the binary field of SecT233 on 4-word longs; hands on to Bouncy Castle's SecT233Field. */
public final class SecT233FieldMath {
    private SecT233FieldMath() {
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT233Field.multiply(x, y, z);
    }

    public static void square(long[] x, long[] z) {
        SecT233Field.square(x, z);
    }

    public static void squareN(long[] x, int n, long[] z) {
        SecT233Field.squareN(x, n, z);
    }

    public static void reduce(long[] xx, long[] z) {
        SecT233Field.reduce(xx, z);
    }

    public static void addExt(long[] xx, long[] yy, long[] zz) {
        SecT233Field.addExt(xx, yy, zz);
    }

    /** The unreduced product x * y into zz. */
    public static void multiplyExt(long[] x, long[] y, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT233Field.multiplyAddToExt(x, y, zz);
    }

    /** The unreduced square of x into zz. */
    public static void squareExt(long[] x, long[] zz) {
        Arrays.fill(zz, 0L);
        SecT233Field.squareAddToExt(x, zz);
    }
}
