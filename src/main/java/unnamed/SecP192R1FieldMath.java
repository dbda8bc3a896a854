package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP192R1Field;

/** Arithmetic mod the P-192 prime on 6-word little-endian ints; hands on to Bouncy Castle's SecP192R1Field. */
public final class SecP192R1FieldMath {
    /** 2^192 - 2^64 - 1. */
    public static final int[] PRIME = {-1, -1, -2, -1, -1, -1};
    public static final int[] P = PRIME;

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

    /** Brings a sum that carried out of 192 bits (or reached PRIME) back below PRIME: adds 2^192 - PRIME = 2^64 + 1. */
    public static void reduceCarry(int[] z) {
        long c = (z[0] & 0xFFFFFFFFL) + 1;
        z[0] = (int) c;
        c >>>= 32;
        c += z[1] & 0xFFFFFFFFL;
        z[1] = (int) c;
        c >>>= 32;
        c += (z[2] & 0xFFFFFFFFL) + 1;
        z[2] = (int) c;
        c >>>= 32;
        for (int i = 3; c != 0 && i < 6; i++) {
            c += z[i] & 0xFFFFFFFFL;
            z[i] = (int) c;
            c >>>= 32;
        }
    }
}
