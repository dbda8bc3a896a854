/*
 * Holds one element of GF(2^113) in two 64-bit words and carries out each FieldElement operation
 * by calling the matching SecT113Field routine into a newly made array, so no operation changes
 * the element it is called on. The field has characteristic 2, so addition is a word-wise XOR:
 * subtraction, negation and the minus-product forms therefore come out the same as their plus
 * forms. The combined product forms add two unreduced products into one double-length buffer and
 * reduce only once. Every operand must also be a Sect113Element, or its cast fails.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT113Field;
import org.bouncycastle.math.raw.Nat128;

/** An element of the binary field of SecT113 (degree 113) on 2 longs; the arithmetic is Bouncy Castle's SecT113Field. */
public final class Sect113Element extends FieldElement {
    /**
     * The element's bits, lowest word first, so bit 0 of x[0] is the constant term.
     */
    public final long[] x;

    public Sect113Element() {
        this.x = Nat128.create64();
    }

    public Sect113Element(BigInteger x) {
        // Accepts 0 through 2^113 - 1 and so needs no reduction: 2^113 has bit length 114 and is
        // refused, as are null and negative values.
        if (x == null || x.signum() < 0 || x.bitLength() > 113) {
            throw new IllegalArgumentException("x value invalid for SecT113FieldElement");
        }
        this.x = SecT113Field.fromBigInteger(x);
    }

    /**
     * Keeps the given array itself, not a copy; each operation below passes in an array it has
     * just made and keeps no other reference to it.
     */
    public Sect113Element(long[] x) {
        this.x = x;
    }

    @Override
    public boolean isOne() {
        return Nat128.isOne64(x);
    }

    @Override
    public boolean isZero() {
        return Nat128.isZero64(x);
    }

    @Override
    public boolean testBitZero() {
        // The lowest bit of the low word, which is the coefficient of x^0.
        return (x[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat128.toBigInteger64(x);
    }

    @Override
    public int getFieldSize() {
        return 113;
    }

    @Override
    public FieldElement add(FieldElement b) {
        long[] z = Nat128.create64();
        SecT113Field.add(x, ((Sect113Element) b).x, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement addOne() {
        long[] z = Nat128.create64();
        SecT113Field.addOne(x, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        // In characteristic 2, a - b and a + b are the same XOR of words.
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = Nat128.create64();
        SecT113Field.multiply(x, ((Sect113Element) b).x, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        // Four-word unreduced buffer: both products are added into it, and reducing once gives
        // this*b + x*y.
        long[] tt = Nat128.createExt64();
        SecT113Field.multiplyAddToExt(this.x, ((Sect113Element) b).x, tt);
        SecT113Field.multiplyAddToExt(((Sect113Element) x).x, ((Sect113Element) y).x, tt);
        long[] z = Nat128.create64();
        SecT113Field.reduce(tt, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        // Each element is its own additive inverse here, so the element itself is the negation.
        return this;
    }

    @Override
    public FieldElement square() {
        long[] z = Nat128.create64();
        SecT113Field.square(x, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement squareMinusProduct(FieldElement x, FieldElement y) {
        return squarePlusProduct(x, y);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        long[] tt = Nat128.createExt64();
        // tt starts at zero, so after these two calls it holds this^2 + x*y before reduction.
        SecT113Field.squareAddToExt(this.x, tt);
        SecT113Field.multiplyAddToExt(((Sect113Element) x).x, ((Sect113Element) y).x, tt);
        long[] z = Nat128.create64();
        SecT113Field.reduce(tt, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A count of zero or below leaves the element unchanged; pow 3 gives this^(2^3) = this^8.
        if (pow < 1) {
            return this;
        }
        long[] z = Nat128.create64();
        SecT113Field.squareN(x, pow, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = Nat128.create64();
        SecT113Field.halfTrace(x, z);
        return new Sect113Element(z);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        // The trace lies in GF(2), so the result is 0 or 1.
        return SecT113Field.trace(x);
    }

    @Override
    public FieldElement invert() {
        long[] z = Nat128.create64();
        SecT113Field.invert(x, z);
        return new Sect113Element(z);
    }

    @Override
    public FieldElement sqrt() {
        long[] z = Nat128.create64();
        SecT113Field.sqrt(x, z);
        return new Sect113Element(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Sect113Element)) {
            return false;
        }
        // Only another Sect113Element can be equal, and then only with the same two words.
        return Nat128.eq64(x, ((Sect113Element) other).x);
    }

    @Override
    public int hashCode() {
        // Hashes the same two words that equals compares, so equal elements hash alike.
        return 113009 ^ ByteUtils.hash(x, 2);
    }
}
