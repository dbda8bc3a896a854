package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP160R2Field;

/** Arithmetic mod the SecP160R2 prime on 5-word little-endian ints; hands on to Bouncy Castle's SecP160R2Field. */
public final class SecP160R2FieldMath {
    public static final int[] P = BcFieldConstants.get(SecP160R2Field.class, "P");

    private SecP160R2FieldMath() {
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        SecP160R2Field.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        SecP160R2Field.square(x, z);
    }

    public static void squareN(int n, int[] x, int[] z) {
        SecP160R2Field.squareN(x, n, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        SecP160R2Field.subtract(x, y, z);
    }
}
