package unnamed;

import java.math.BigInteger;

/**
 * An element of the finite field a curve is defined over. Subclasses hold the value in their own
 * word layout; the operations here that have a generic form are written on the abstract ones.
 */
public abstract class FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public int bitLength() {
        return toBigInteger().bitLength();
    }

    public boolean isOne() {
        return bitLength() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    /** this * b - x * y */
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).subtract(x.multiply(y));
    }

    /** this * b + x * y */
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).add(x.multiply(y));
    }

    /** this² - x * y */
    public FieldElement squareMinusProduct(FieldElement x, FieldElement y) {
        return square().subtract(x.multiply(y));
    }

    /** this² + x * y */
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        return square().add(x.multiply(y));
    }

    /** Squares pow times. */
    public FieldElement squarePow(int pow) {
        FieldElement r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.square();
        }
        return r;
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    /** The value big-endian in the byte length of the field. */
    public byte[] getEncoded() {
        int length = (getFieldSize() + 7) / 8;
        byte[] bytes = toBigInteger().toByteArray();
        byte[] out = new byte[length];
        int start = bytes.length > length ? bytes.length - length : 0;
        System.arraycopy(bytes, start, out, length - (bytes.length - start), bytes.length - start);
        return out;
    }

    /** Whether trace() is quicker here than the generic squaring chain. */
    public boolean hasFastTrace() {
        return false;
    }

    /** Trace of an element of a binary field: 0 or 1. */
    public int trace() {
        int m = getFieldSize();
        int k = 31 - Integer.numberOfLeadingZeros(m);
        int mk = 1;
        FieldElement tr = this;
        while (k > 0) {
            tr = tr.squarePow(mk).add(tr);
            mk = m >>> --k;
            if ((mk & 1) != 0) {
                tr = tr.square().add(this);
            }
        }
        if (tr.isZero()) {
            return 0;
        }
        if (tr.isOne()) {
            return 1;
        }
        throw new IllegalStateException("Internal error in trace calculation");
    }

    /** Half-trace of an element of a binary field of odd degree. */
    public FieldElement halfTrace() {
        int m = getFieldSize();
        if ((m & 1) == 0) {
            throw new IllegalStateException("Half-trace only defined for odd m");
        }
        int n = (m + 1) >>> 1;
        int k = 31 - Integer.numberOfLeadingZeros(n);
        int nk = 1;
        FieldElement ht = this;
        while (k > 0) {
            ht = ht.squarePow(nk << 1).add(ht);
            nk = n >>> --k;
            if ((nk & 1) != 0) {
                ht = ht.squarePow(2).add(this);
            }
        }
        return ht;
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }
}
