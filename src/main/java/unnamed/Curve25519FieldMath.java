package unnamed;

import org.bouncycastle.math.ec.custom.djb.Curve25519Field;
import org.bouncycastle.math.raw.Nat256;

/** Arithmetic mod 2^255 - 19 on 8-word little-endian ints; hands on to Bouncy Castle's Curve25519Field. */
public final class Curve25519FieldMath {
    public static final int[] modulus = BcFieldConstants.get(Curve25519Field.class, "P");
    /** modulus² (16 words), for reducing double-length sums. */
    public static final int[] modulusExt = BcFieldConstants.get(Curve25519Field.class, "PExt");

    private Curve25519FieldMath() {
    }

    public static void multiplyMod(int[] x, int[] y, int[] z) {
        Curve25519Field.multiply(x, y, z);
    }

    public static void squareMod(int[] x, int[] z) {
        Curve25519Field.square(x, z);
    }

    public static void squareModN(int n, int[] x, int[] z) {
        Curve25519Field.squareN(x, n, z);
    }

    public static void subtractMod(int[] x, int[] y, int[] z) {
        Curve25519Field.subtract(x, y, z);
    }

    /** z - modulus (mod 2^256), for a sum that reached the modulus. */
    public static void subtractModulus(int[] z) {
        Nat256.sub(z, modulus, z);
    }
}
