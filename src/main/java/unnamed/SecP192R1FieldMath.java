package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP192R1Field;
import org.bouncycastle.math.raw.Nat192;

/** Arithmetic mod the P-192 prime on 6-word little-endian ints; hands on to Bouncy Castle's SecP192R1Field. */
public final class SecP192R1FieldMath {
    /** 2^192 - 2^64 - 1. */
    public static final int[] PRIME = BcFieldConstants.get(SecP192R1Field.class, "P");
    public static final int[] P = PRIME;
    /** P² (12 words) and 2^384 - P² (9 words), for reducing double-length products. */
    public static final int[] PExt = BcFieldConstants.get(SecP192R1Field.class, "PExt");
    public static final int[] PExtInv = BcFieldConstants.get(SecP192R1Field.class, "PExtInv");

    private SecP192R1FieldMath() {
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        SecP192R1Field.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        SecP192R1Field.square(x, z);
    }

    public static void squareN(int n, int[] x, int[] z) {
        SecP192R1Field.squareN(x, n, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        SecP192R1Field.subtract(x, y, z);
    }

    /** Reduces the 12-word xx into z. */
    public static void reduce(int[] xx, int[] z) {
        SecP192R1Field.reduce(xx, z);
    }

    /** Folds the carry word x out of bit 192 back into z. */
    public static void reduce32(int x, int[] z) {
        SecP192R1Field.reduce32(x, z);
    }

    /** Brings a sum that carried out of 192 bits (or reached PRIME) back below PRIME: subtracts PRIME mod 2^192. */
    public static void reduceCarry(int[] z) {
        Nat192.sub(z, PRIME, z);
    }
}
