package unnamed;

import org.bouncycastle.math.ec.custom.gm.SM2P256V1Field;
import org.bouncycastle.math.raw.Nat256;

/** Arithmetic mod the SM2 prime on 8-word little-endian ints; hands on to Bouncy Castle's SM2P256V1Field. */
public final class Sm2P256FieldMath {
    public static final int[] PRIME = BcFieldConstants.get(SM2P256V1Field.class, "P");

    private Sm2P256FieldMath() {
    }

    public static void add(int[] x, int[] y, int[] z) {
        SM2P256V1Field.add(x, y, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        SM2P256V1Field.subtract(x, y, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        SM2P256V1Field.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        SM2P256V1Field.square(x, z);
    }

    public static void squareN(int n, int[] x, int[] z) {
        SM2P256V1Field.squareN(x, n, z);
    }

    /** z - PRIME (mod 2^256), for a sum that carried out or reached PRIME. */
    public static void reduce(int[] z) {
        Nat256.sub(z, PRIME, z);
    }
}
