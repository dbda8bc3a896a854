/*
 * Element of the prime field modulo Q, stored as six 32-bit limbs, least significant first, as the
 * Nat192 routines expect. Arithmetic writes into new arrays and returns new elements, leaving this
 * one unchanged. Reduction is done by SecP192R1FieldMath and inversion by the library Mod routine.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public final class SecP192R1FieldElement extends FieldElement {
    public SecP192R1FieldElement() {
        this.limbs = new int[6];
    }

    public SecP192R1FieldElement(BigInteger x) {
        // Only 0 ≤ x < Q is accepted; anything else, including null, throws.
        if (x != null && x.signum() >= 0 && x.compareTo(Q) < 0) {
            int[] result = Nat192.fromBigInteger(x);
            // Only values whose top limb is all ones are compared with PRIME in full, and PRIME is
            // subtracted once if they reach it.
            if (result[5] == 0xffffffff && Nat192.gte(result, SecP192R1FieldMath.PRIME)) {
                Nat192.subFrom(SecP192R1FieldMath.PRIME, result);
            }
            this.limbs = result;
        } else {
            throw new IllegalArgumentException("x value invalid for SecP192R1FieldElement");
        }
    }

    /**
     * Keeps the array itself, unreduced and uncopied, so callers pass six limbs below PRIME and
     * must not change them afterwards.
     */
    public SecP192R1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement other) {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        // A carry out of the sixth limb, or a sum at or above PRIME, sends the result to
        // reduceCarry; other sums are already in range.
        if (Nat192.add(limbs, ((SecP192R1FieldElement) other).limbs, result) != 0 || result[5] == -1 && Nat192.gte(result, SecP192R1FieldMath.PRIME)) {
            SecP192R1FieldMath.reduceCarry(result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final FieldElement addOne() {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        if (Nat.inc(6, limbs, result) != 0 || result[5] == -1 && Nat192.gte(result, SecP192R1FieldMath.PRIME)) {
            SecP192R1FieldMath.reduceCarry(result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final FieldElement divide(FieldElement other) {
        int[] result = new int[6];
        int[] limbs = ((SecP192R1FieldElement) other).limbs;
        // Division multiplies by the divisor's inverse; the checked inverse throws for a zero
        // divisor.
        Mod.checkedModOddInverse(SecP192R1FieldMath.PRIME, limbs, result);
        SecP192R1FieldMath.multiply(result, this.limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SecP192R1FieldElement)) {
            return false;
        }
        SecP192R1FieldElement that = (SecP192R1FieldElement) other;
        return Nat192.eq(this.limbs, that.limbs);
    }

    @Override
    public final int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public final FieldElement invert() {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        Mod.checkedModOddInverse(SecP192R1FieldMath.PRIME, limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return Nat192.isOne(this.limbs);
    }

    @Override
    public final int hashCode() {
        // Built from the same six limbs that equals compares, so equal elements share a hash.
        return Q.hashCode() ^ ByteUtils.hashInts(6, this.limbs);
    }

    @Override
    public final boolean isZero() {
        return Nat192.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement other) {
        int[] result = new int[6];
        int[] limbs = ((SecP192R1FieldElement) other).limbs;
        SecP192R1FieldMath.multiply(this.limbs, limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final FieldElement negate() {
        int[] result = new int[6];
        int[] prime = SecP192R1FieldMath.PRIME;
        int[] limbs = this.limbs;
        int acc = 0;
        for (int i = 0; i < 6; i++) {
            acc |= limbs[i];
        }
        // constant-time check whether all limbs are zero
        if ((acc >>> 1 | acc & 1) - 1 >> 31 != 0) {
            Nat192.sub(prime, prime, result);
        } else {
            Nat192.sub(prime, limbs, result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final FieldElement sqrt() {
        int[] limbs = this.limbs;
        // Zero and one are their own roots and are returned as is.
        if (Nat192.isZero(limbs) || Nat192.isOne(limbs)) {
            return this;
        }
        int[] t1 = new int[6];
        int[] t2 = new int[6];
        // Each squareN by k followed by a multiply doubles the run of one bits in the exponent: t1
        // = x^3, then x^(2^4-1), x^(2^8-1), and so on to x^(2^128-1) in t1 at the multiply before
        // the final shift.
        SecP192R1FieldMath.square(limbs, t1);
        SecP192R1FieldMath.multiply(t1, limbs, t1);
        SecP192R1FieldMath.squareN(2, t1, t2);
        SecP192R1FieldMath.multiply(t2, t1, t2);
        SecP192R1FieldMath.squareN(4, t2, t1);
        SecP192R1FieldMath.multiply(t1, t2, t1);
        SecP192R1FieldMath.squareN(8, t1, t2);
        SecP192R1FieldMath.multiply(t2, t1, t2);
        SecP192R1FieldMath.squareN(16, t2, t1);
        SecP192R1FieldMath.multiply(t1, t2, t1);
        SecP192R1FieldMath.squareN(32, t1, t2);
        SecP192R1FieldMath.multiply(t2, t1, t2);
        SecP192R1FieldMath.squareN(64, t2, t1);
        SecP192R1FieldMath.multiply(t1, t2, t1);
        // Shifting the exponent left by 62 bits gives the candidate root x^((2^128-1)·2^62).
        SecP192R1FieldMath.squareN(62, t1, t1);
        SecP192R1FieldMath.square(t1, t2);
        // The candidate is accepted only if its square equals x; otherwise x has no square root
        // and null is returned.
        if (Nat192.eq(limbs, t2)) {
            return new SecP192R1FieldElement(t1);
        }
        else {
            return null;
        }
    }

    @Override
    public final FieldElement square() {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        SecP192R1FieldMath.square(limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final FieldElement subtract(FieldElement other) {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        SecP192R1FieldMath.subtract(limbs, ((SecP192R1FieldElement) other).limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        return Nat192.getBit(this.limbs, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        int[] limbs = this.limbs;
        return Nat192.toBigInteger(limbs);
    }

    /**
     * Field modulus as a positive BigInteger, used for the constructor's range check, getFieldSize
     * and hashCode.
     */
    public static final BigInteger Q = new BigInteger(1, HexDecoder.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF"));
    public final int[] limbs;
}
