package unnamed;

import java.math.BigInteger;

public final class SecP192R1FieldElement extends FieldElement {
    public SecP192R1FieldElement() {
        this.limbs = new int[6];
    }

    /**
     * Accepts only 0 <= x < Q and throws for anything else, including null. Limbs are six 32-bit
     * words, 192 bits in all.
     */
    public SecP192R1FieldElement(BigInteger x) {
        if (x != null && x.signum() >= 0 && x.compareTo(Q) < 0) {
            int[] result = BigIntegers.toLimbs(x);
            // The cheap top-limb test skips the full comparison with PRIME unless the top word is
            // all ones.
            if (result[5] == 0xffffffff && BigIntegers.geq(result, SecP192R1FieldMath.PRIME)) {
                BigIntegers.subtractModulus(SecP192R1FieldMath.PRIME, result);
            }
            this.limbs = result;
        } else {
            DispatchingAction.throwIllegalArgumentMessage("x value invalid for SecP192R1FieldElement");
            // This throw ends the branch, so limbs is assigned on the only path that continues.
            throw null;
        }
    }

    public SecP192R1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final Fe add(Fe other) {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        // Reduce when the 192-bit sum carried out, or when it fits but is at least PRIME. The
        // top-limb test short-circuits the full comparison.
        if (BigIntegers.addNoMod(limbs, ((SecP192R1FieldElement) other).limbs, result) != 0 || result[5] == -1 && BigIntegers.geq(result, SecP192R1FieldMath.PRIME)) {
            SecP192R1FieldMath.reduceCarry(result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final Fe addOne() {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        // Same reduction rule as add, applied to this plus one.
        if (BigIntegers.addWord(6, limbs, result) != 0 || result[5] == -1 && BigIntegers.geq(result, SecP192R1FieldMath.PRIME)) {
            SecP192R1FieldMath.reduceCarry(result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final Fe divide(Fe other) {
        int[] result = new int[6];
        int[] limbs = ((SecP192R1FieldElement) other).limbs;
        BigIntegers.square(SecP192R1FieldMath.PRIME, limbs, result);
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
        return BigIntegers.equal(this.limbs, that.limbs);
    }

    @Override
    public final int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public final Fe invert() {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        BigIntegers.square(SecP192R1FieldMath.PRIME, limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return BigIntegers.isOne(this.limbs);
    }

    @Override
    public final int hashCode() {
        return Q.hashCode() ^ ByteUtils.hashInts(6, this.limbs);
    }

    @Override
    public final boolean isZero() {
        return BigIntegers.isZero(this.limbs);
    }

    @Override
    public final Fe multiply(Fe other) {
        int[] result = new int[6];
        int[] limbs = ((SecP192R1FieldElement) other).limbs;
        SecP192R1FieldMath.multiply(this.limbs, limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final Fe negate() {
        int[] result = new int[6];
        int[] prime = SecP192R1FieldMath.PRIME;
        int[] limbs = this.limbs;
        int acc = 0;
        for (int i = 0; i < 6; i++) {
            acc |= limbs[i];
        }
        // constant-time check whether all limbs are zero
        if ((acc >>> 1 | acc & 1) - 1 >> 31 != 0) {
            // Zero maps to PRIME minus PRIME, which is zero, rather than to PRIME itself.
            BigIntegers.sub(prime, prime, result);
        } else {
            BigIntegers.sub(prime, limbs, result);
        }
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final Fe sqrt() {
        int[] limbs = this.limbs;
        // Zero and one are their own roots.
        if (BigIntegers.isZero(limbs) || BigIntegers.isOne(limbs)) {
            return this;
        }
        // Q = 2^192 - 2^64 - 1 and Q mod 4 = 3, so a root is x^((Q+1)/4) = x^(2^62 * (2^128 - 1)).
        // Each squareN(k) followed by a multiply doubles the run of one-bits: 2, 4, 8 and so on up
        // to 128. The final 62 squarings shift that run into place.
        int[] t1 = new int[6];
        int[] t2 = new int[6];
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
        SecP192R1FieldMath.squareN(62, t1, t1);
        // Squaring the candidate checks it. A non-square input fails the check and gives null.
        SecP192R1FieldMath.square(t1, t2);
        if (BigIntegers.equal(limbs, t2)) {
            return new SecP192R1FieldElement(t1);
        }
        else {
            return null;
        }
    }

    @Override
    public final Fe square() {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        SecP192R1FieldMath.square(limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final Fe subtract(Fe other) {
        int[] result = new int[6];
        int[] limbs = this.limbs;
        SecP192R1FieldMath.subtract(limbs, ((SecP192R1FieldElement) other).limbs, result);
        return new SecP192R1FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        return BigIntegers.lowestBit(this.limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        int[] limbs = this.limbs;
        return BigIntegers.toBigInteger(limbs);
    }

    public static final BigInteger Q = new BigInteger(1, HexDecoder.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF"));
    public final int[] limbs;
}
