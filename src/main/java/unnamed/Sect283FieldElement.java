/*
 * Holds one element of GF(2^283) in five 64-bit words; every arithmetic method makes a fresh
 * array, fills it through the matching SecT283Field routine and wraps it in a new element, leaving
 * the receiver untouched. Because the field has characteristic 2, addition is XOR, and subtract,
 * negate and the minus-product forms reuse the plus forms. Operands are cast to
 * Sect283FieldElement, so a different FieldElement type fails with a ClassCastException.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT283Field;
import org.bouncycastle.math.raw.Nat320;

/** An element of the binary field of SecT283 (degree 283) on 5 longs; the arithmetic is Bouncy Castle's SecT283Field. */
public final class Sect283FieldElement extends FieldElement {
    /**
     * Five words, lowest first: 320 bits, of which a reduced value uses the low 283.
     */
    public final long[] x;

    public Sect283FieldElement() {
        this.x = Nat320.create64();
    }

    public Sect283FieldElement(BigInteger x) {
        // Null, negatives and anything of 2^283 or more are refused; 2^283 - 1 has bit length 283
        // and passes.
        if (x == null || x.signum() < 0 || x.bitLength() > 283) {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }
        this.x = SecT283Field.fromBigInteger(x);
    }

    /**
     * Wraps the array without copying it, so the caller must not change it afterwards.
     */
    public Sect283FieldElement(long[] x) {
        this.x = x;
    }

    @Override
    public boolean isOne() {
        return Nat320.isOne64(x);
    }

    @Override
    public boolean isZero() {
        return Nat320.isZero64(x);
    }

    @Override
    public boolean testBitZero() {
        return (x[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat320.toBigInteger64(x);
    }

    @Override
    public int getFieldSize() {
        return 283;
    }

    @Override
    public FieldElement add(FieldElement b) {
        long[] z = Nat320.create64();
        SecT283Field.add(x, ((Sect283FieldElement) b).x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        long[] z = Nat320.create64();
        SecT283Field.addOne(x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        // Subtracting equals adding in characteristic 2: both XOR the words.
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = Nat320.create64();
        SecT283Field.multiply(x, ((Sect283FieldElement) b).x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        // Ten-word buffer for unreduced products: this*b and x*y are added into it, and a single
        // reduce then yields this*b + x*y.
        long[] tt = Nat320.createExt64();
        SecT283Field.multiplyAddToExt(this.x, ((Sect283FieldElement) b).x, tt);
        SecT283Field.multiplyAddToExt(((Sect283FieldElement) x).x, ((Sect283FieldElement) y).x, tt);
        long[] z = Nat320.create64();
        SecT283Field.reduce(tt, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Division is multiplication by the inverse of b.
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        // An element plus itself is zero here, so it is its own negation.
        return this;
    }

    @Override
    public FieldElement square() {
        long[] z = Nat320.create64();
        SecT283Field.square(x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement squareMinusProduct(FieldElement x, FieldElement y) {
        return squarePlusProduct(x, y);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        // The square and the product go into one zeroed buffer, so reducing once yields this^2 +
        // x*y.
        long[] tt = Nat320.createExt64();
        SecT283Field.squareAddToExt(this.x, tt);
        SecT283Field.multiplyAddToExt(((Sect283FieldElement) x).x, ((Sect283FieldElement) y).x, tt);
        long[] z = Nat320.create64();
        SecT283Field.reduce(tt, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A pow below 1 returns this element; pow 2 gives this^4, the element squared twice.
        if (pow < 1) {
            return this;
        }
        long[] z = Nat320.create64();
        SecT283Field.squareN(x, pow, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = Nat320.create64();
        SecT283Field.halfTrace(x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public boolean hasFastTrace() {
        // Tells callers that trace can be asked for directly.
        return true;
    }

    @Override
    public int trace() {
        // A value in GF(2): 0 or 1.
        return SecT283Field.trace(x);
    }

    @Override
    public FieldElement invert() {
        long[] z = Nat320.create64();
        SecT283Field.invert(x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        long[] z = Nat320.create64();
        // Squaring is one-to-one in characteristic 2, so every element has exactly one square
        // root.
        SecT283Field.sqrt(x, z);
        return new Sect283FieldElement(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Sect283FieldElement)) {
            return false;
        }
        // Compares all five words; elements of other classes are never equal.
        return Nat320.eq64(x, ((Sect283FieldElement) other).x);
    }

    @Override
    public int hashCode() {
        // Mixes in the same five words equals compares, so equal elements get equal hashes.
        return 2831275 ^ ByteUtils.hash(x, 5);
    }
}
