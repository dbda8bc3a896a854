/*
 * Holds one element of GF(2^571) in nine 64-bit words, the largest of these binary fields. Each
 * arithmetic method writes into a new array through the matching SecT571Field routine and wraps it
 * in a new element, so the receiver never changes. In characteristic 2 addition is XOR, which is
 * why subtract, negate and the minus-product forms simply reuse the plus forms. The combined forms
 * sum two unreduced products in one double-length buffer before a single reduction. Operands must
 * be Sect571FieldElement, or their casts fail.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Nat576;

/** An element of the binary field of SecT571 (degree 571) on 9 longs; the arithmetic is Bouncy Castle's SecT571Field. */
public final class Sect571FieldElement extends FieldElement {
    /**
     * Nine words, lowest first: 576 bits, of which a reduced value uses the low 571.
     */
    public final long[] values;

    public Sect571FieldElement() {
        this.values = Nat576.create64();
    }

    public Sect571FieldElement(BigInteger x) {
        // Accepts 0 through 2^571 - 1; 2^571 has bit length 572 and is refused, as are null and
        // negatives.
        if (x == null || x.signum() < 0 || x.bitLength() > 571) {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }
        this.values = SecT571Field.fromBigInteger(x);
    }

    public Sect571FieldElement(long[] x) {
        // Stores the given array itself; every method here passes a new array it does not keep.
        this.values = x;
    }

    @Override
    public boolean isOne() {
        return Nat576.isOne64(values);
    }

    @Override
    public boolean isZero() {
        return Nat576.isZero64(values);
    }

    @Override
    public boolean testBitZero() {
        // The constant term: the lowest bit of the first word.
        return (values[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat576.toBigInteger64(values);
    }

    @Override
    public int getFieldSize() {
        return 571;
    }

    @Override
    public FieldElement add(FieldElement b) {
        long[] z = Nat576.create64();
        SecT571Field.add(values, ((Sect571FieldElement) b).values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        long[] z = Nat576.create64();
        SecT571Field.addOne(values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        // In characteristic 2, a - b and a + b are one and the same XOR.
        return add(b);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = Nat576.create64();
        SecT571Field.multiply(values, ((Sect571FieldElement) b).values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        // With subtraction equal to addition, this*b - x*y is this*b + x*y.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        // Eighteen-word buffer, twice the element length: both products are added into it
        // unreduced, and one reduce into nine words gives this*b + x*y.
        long[] tt = Nat576.createExt64();
        SecT571Field.multiplyAddToExt(values, ((Sect571FieldElement) b).values, tt);
        SecT571Field.multiplyAddToExt(((Sect571FieldElement) x).values, ((Sect571FieldElement) y).values, tt);
        long[] z = Nat576.create64();
        SecT571Field.reduce(tt, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // Multiplies by the inverse of b.
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        // x + x = 0 here, so each element is its own negation.
        return this;
    }

    @Override
    public FieldElement square() {
        long[] z = Nat576.create64();
        SecT571Field.square(values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement squareMinusProduct(FieldElement x, FieldElement y) {
        return squarePlusProduct(x, y);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        long[] tt = Nat576.createExt64();
        // this^2 and x*y go into the same zeroed buffer before the single reduction.
        SecT571Field.squareAddToExt(values, tt);
        SecT571Field.multiplyAddToExt(((Sect571FieldElement) x).values, ((Sect571FieldElement) y).values, tt);
        long[] z = Nat576.create64();
        SecT571Field.reduce(tt, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A pow of 0 or below returns this element; pow 4 gives this^(2^4) = this^16.
        if (pow < 1) {
            return this;
        }
        long[] z = Nat576.create64();
        SecT571Field.squareN(values, pow, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement halfTrace() {
        long[] z = Nat576.create64();
        SecT571Field.halfTrace(values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public boolean hasFastTrace() {
        // Lets callers read trace directly.
        return true;
    }

    @Override
    public int trace() {
        // The trace lies in GF(2), so it is 0 or 1.
        return SecT571Field.trace(values);
    }

    @Override
    public FieldElement invert() {
        long[] z = Nat576.create64();
        SecT571Field.invert(values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        long[] z = Nat576.create64();
        // Squaring is a bijection in characteristic 2, so this is the unique square root.
        SecT571Field.sqrt(values, z);
        return new Sect571FieldElement(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Sect571FieldElement)) {
            return false;
        }
        // Equal only to another Sect571FieldElement with the same nine words.
        return Nat576.eq64(values, ((Sect571FieldElement) other).values);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine words equals compares, so equal elements hash alike.
        return 5711052 ^ ByteUtils.hash(values, 9);
    }
}
