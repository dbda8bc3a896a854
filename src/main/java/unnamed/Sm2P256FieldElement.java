/*
 * Represents an element of a 256-bit prime field as eight 32-bit limbs and implements FieldElement
 * arithmetic by delegating to Sm2P256FieldMath, Nat256 and Mod. Each arithmetic method fills a
 * fresh limb array through those helpers and wraps it in a new element, so operands are left
 * unchanged. Division and inversion go through a modular inverse, and the square root follows a
 * fixed exponentiation chain and then verifies its answer.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public final class Sm2P256FieldElement extends FieldElement {
    /**
     * PRIME as a BigInteger, used to range-check constructor input, to report the field size and
     * to salt the hash.
     */
    public static final BigInteger MODULUS = Nat256.toBigInteger(Sm2P256FieldMath.PRIME);
    /**
     * Eight 32-bit words in Nat256 order, least significant first; the no-argument constructor
     * gives zero.
     */
    public final int[] limbs;

    public Sm2P256FieldElement() {
        this.limbs = new int[8];
    }

    public Sm2P256FieldElement(BigInteger x2) {
        // Only values in [0, MODULUS) are accepted; null, negative or too-large input goes to
        // Errors.fail.
        if (x2 == null || x2.signum() < 0 || x2.compareTo(MODULUS) >= 0) {
            Errors.fail("x value invalid for SM2P256V1FieldElement");
            throw null;
        }
        int[] tt = Nat256.fromBigInteger(x2);
        // A cheap top-limb test (0xFFFFFFFE or above) gates the full comparison; a value at or
        // above PRIME then has PRIME subtracted in place.
        if (tt[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(tt, Sm2P256FieldMath.PRIME)) {
            Nat256.subFrom(Sm2P256FieldMath.PRIME, tt);
        }
        this.limbs = tt;
    }

    /**
     * Keeps the given array itself as limbs, so the caller must supply eight reduced words and not
     * change them afterwards.
     */
    public Sm2P256FieldElement(int[] x2) {
        this.limbs = x2;
    }

    @Override
    public final boolean isZero() {
        return Nat256.isZero(this.limbs);
    }

    @Override
    public final boolean isOne() {
        return Nat256.isOne(this.limbs);
    }

    @Override
    public final boolean testBitZero() {
        return Nat256.getBit(this.limbs, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger(this.limbs);
    }

    @Override
    public final int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public final FieldElement add(FieldElement b2) {
        int[] z2 = new int[8];
        Sm2P256FieldMath.add(this.limbs, ((Sm2P256FieldElement) b2).limbs, z2);
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement addOne() {
        int[] z2 = new int[8];
        // Nat.inc returns the carry out of the top word; a carry, or a sum that reached PRIME,
        // triggers reduce so the result is back in range.
        if (Nat.inc(8, this.limbs, z2) != 0 || z2[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(z2, Sm2P256FieldMath.PRIME)) {
            Sm2P256FieldMath.reduce(z2);
        }
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement divide(FieldElement b2) {
        int[] z2 = new int[8];
        int[] x2 = ((Sm2P256FieldElement) b2).limbs;
        // Computes 1/b into z2 and then multiplies by this in place, reusing z2 as both input and
        // output; checkedModOddInverse fails rather than returning when b is zero.
        Mod.checkedModOddInverse(Sm2P256FieldMath.PRIME, x2, z2);
        Sm2P256FieldMath.multiply(z2, this.limbs, z2);
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement multiply(FieldElement b2) {
        int[] z2 = new int[8];
        Sm2P256FieldMath.multiply(this.limbs, ((Sm2P256FieldElement) b2).limbs, z2);
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement subtract(FieldElement b2) {
        int[] z2 = new int[8];
        Sm2P256FieldMath.subtract(this.limbs, ((Sm2P256FieldElement) b2).limbs, z2);
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement invert() {
        int[] z2 = new int[8];
        Mod.checkedModOddInverse(Sm2P256FieldMath.PRIME, this.limbs, z2);
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement square() {
        int[] z2 = new int[8];
        Sm2P256FieldMath.square(this.limbs, z2);
        return new Sm2P256FieldElement(z2);
    }

    @Override
    public final FieldElement negate() {
        int[] r2 = new int[8];
        // All limbs are ORed so zero can be detected; zero must map to zero, since PRIME minus
        // zero would equal PRIME and leave the range.
        int bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= this.limbs[i];
        }
        // constant-time test whether every limb is zero
        if (((bits >>> 1 | bits & 1) - 1 >> 31) != 0) {
            // Trace: bits = 0 gives (0 | 0) - 1 = -1, which stays -1 after >> 31, so this branch
            // writes PRIME - PRIME = 0; any nonzero bits keeps the inner value non-negative,
            // giving 0 and the PRIME - x branch.
            Nat256.sub(Sm2P256FieldMath.PRIME, Sm2P256FieldMath.PRIME, r2);
        } else {
            Nat256.sub(Sm2P256FieldMath.PRIME, this.limbs, r2);
        }
        return new Sm2P256FieldElement(r2);
    }

    @Override
    public final FieldElement sqrt() {
        int[] x1 = this.limbs;
        // Zero and one are their own square roots, so the element itself is returned.
        if (Nat256.isOne(x1) || Nat256.isZero(x1))
            return this;

        // fixed chain of squarings and multiplications; the result is checked by squaring it back
        int[] x2 = new int[8];
        Sm2P256FieldMath.square(x1, x2);
        Sm2P256FieldMath.multiply(x2, x1, x2);
        int[] x3 = new int[8];
        Sm2P256FieldMath.squareN(2, x2, x3);
        Sm2P256FieldMath.multiply(x3, x2, x3);
        int[] x4 = new int[8];
        Sm2P256FieldMath.squareN(2, x3, x4);
        Sm2P256FieldMath.multiply(x4, x2, x4);
        int[] x5 = new int[8];
        Sm2P256FieldMath.squareN(6, x4, x5);
        Sm2P256FieldMath.multiply(x5, x4, x5);
        int[] x10 = new int[8];
        Sm2P256FieldMath.squareN(12, x5, x10);
        Sm2P256FieldMath.multiply(x10, x5, x10);
        int[] x20 = new int[8];
        Sm2P256FieldMath.squareN(6, x10, x20);
        Sm2P256FieldMath.multiply(x20, x4, x20);
        int[] x40 = new int[8];
        Sm2P256FieldMath.square(x20, x40);
        Sm2P256FieldMath.multiply(x40, x1, x40);
        int[] x31 = new int[8];
        Sm2P256FieldMath.squareN(31, x40, x31);
        Sm2P256FieldMath.multiply(x31, x40, x20);
        Sm2P256FieldMath.squareN(32, x31, x31);
        Sm2P256FieldMath.multiply(x31, x20, x31);
        Sm2P256FieldMath.squareN(62, x31, x31);
        Sm2P256FieldMath.multiply(x31, x20, x31);
        Sm2P256FieldMath.squareN(4, x31, x31);
        Sm2P256FieldMath.multiply(x31, x3, x31);
        Sm2P256FieldMath.squareN(32, x31, x31);
        Sm2P256FieldMath.multiply(x31, x1, x31);
        Sm2P256FieldMath.squareN(62, x31, x31);
        Sm2P256FieldMath.square(x31, x2);
        if (Nat256.eq(x1, x2)) {
            return new Sm2P256FieldElement(x31);
        }
        // null signals that the input has no square root in the field, because the candidate's
        // square did not match it.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Sm2P256FieldElement)) {
            return false;
        }
        Sm2P256FieldElement o = (Sm2P256FieldElement) other;
        return Nat256.eq(this.limbs, o.limbs);
    }

    @Override
    public final int hashCode() {
        // Limbs that are equal under equals give equal hashes, matching the Nat256.eq comparison.
        return MODULUS.hashCode() ^ ByteUtils.hash(8, this.limbs);
    }
}
