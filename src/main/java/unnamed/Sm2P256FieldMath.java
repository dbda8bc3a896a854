package unnamed;

import org.bouncycastle.math.ec.custom.gm.SM2P256V1Field;
import org.bouncycastle.math.raw.Nat256;

/** Arithmetic mod the SM2 prime on 8-word little-endian ints; hands on to Bouncy Castle's SM2P256V1Field. */
public final class Sm2P256FieldMath {
    public static final int[] PRIME = BcFieldConstants.get(SM2P256V1Field.class, "P");
    /** PRIME² (16 words), for reducing double-length products. */
    public static final int[] PExt = BcFieldConstants.get(SM2P256V1Field.class, "PExt");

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

    /** Reduces the 16-word xx into z. */
    public static void reduce(int[] xx, int[] z) {
        SM2P256V1Field.reduce(xx, z);
    }

    /** Folds the carry word x out of bit 256 back into z. */
    public static void reduce32(int x, int[] z) {
        SM2P256V1Field.reduce32(x, z);
    }

    /** z - PRIME (mod 2^256), for a sum that carried out or reached PRIME. */
    public static void reduce(int[] z) {
        Nat256.sub(z, PRIME, z);
    }
}
