package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;

/** Arithmetic mod the SecP192K1 prime on 6-word little-endian ints; hands on to Bouncy Castle's SecP192K1Field. */
public final class SecP192K1FieldMath {
    public static final int[] P = BcFieldConstants.get(SecP192K1Field.class, "P");
    /** P² (12 words) and 2^384 - P² (8 words), for reducing double-length products. */
    public static final int[] PExt = BcFieldConstants.get(SecP192K1Field.class, "PExt");
    public static final int[] PExtInv = BcFieldConstants.get(SecP192K1Field.class, "PExtInv");

    private SecP192K1FieldMath() {
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        SecP192K1Field.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        SecP192K1Field.square(x, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        SecP192K1Field.subtract(x, y, z);
    }

    /** Reduces the 12-word xx into z. */
    public static void reduce(int[] xx, int[] z) {
        SecP192K1Field.reduce(xx, z);
    }

    /** Folds the carry word x out of bit 192 back into z. */
    public static void reduce32(int x, int[] z) {
        SecP192K1Field.reduce32(x, z);
    }
}
