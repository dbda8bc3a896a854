/*
 * Implements arithmetic on elements of the binary field of 163-bit polynomials, each held as three
 * little-endian 64-bit words. Addition, subtraction and negation reduce to word-wise XOR or
 * identity because the field has characteristic 2. Multiplication, squaring and reduction go
 * through SecT163FieldMath, with squaring done as BitInterleave.expand into six words followed by
 * reduce. Inversion, half-trace and repeated squaring are built from those same squaring and
 * multiplication steps. No method writes into an operand's words; results go into fresh arrays.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat192;

public final class BinaryField163Element extends FieldElement {
    /**
     * Bit i of the polynomial is bit i%64 of word i/64; the BigInteger constructor admits at most
     * 163 bits, so bits 163 to 191 of word 2 start out zero.
     */
    public final long[] coefficients;

    public BinaryField163Element() {
        this.coefficients = new long[3];
    }

    @Override
    public final FieldElement add(FieldElement x) {
        // The cast makes mixing with another FieldElement subtype fail with ClassCastException.
        long[] a = ((BinaryField163Element) x).coefficients;
        long[] z = this.coefficients;
        // XOR of each word is polynomial addition over GF(2), e.g. {5,0,0} plus {3,0,0} gives
        // {6,0,0}.
        return new BinaryField163Element(new long[]{z[0] ^ a[0], z[1] ^ a[1], z[2] ^ a[2]});
    }

    public BinaryField163Element(BigInteger b) {
        // Null, negative and over-long values are rejected before conversion, so every element
        // built here fits in 163 bits.
        if (b == null || b.signum() < 0 || b.bitLength() > 163) {
            throw new IllegalArgumentException("x value invalid for SecT163FieldElement");
        }
        this.coefficients = Nat192.fromBigInteger64(b);
    }

    public BinaryField163Element(long[] x) {
        // The array is stored as given, not copied, so the caller must not change it afterwards.
        this.coefficients = x;
    }

    @Override
    public final FieldElement addOne() {
        long[] x = this.coefficients;
        // Adding 1 flips only bit 0 of word 0, e.g. {6,0,0} becomes {7,0,0}.
        return new BinaryField163Element(new long[] {x[0] ^ 1, x[1], x[2]});
    }

    @Override
    public final FieldElement subtract(FieldElement b) {
        // In characteristic 2, b equals -b, so subtraction is addition.
        return add(b);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement) {
        // A zero divisor reaches invert and raises its IllegalStateException.
        return multiply(fieldElement.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryField163Element)) {
            return false;
        }
        long[] a = ((BinaryField163Element) obj).coefficients;
        // All three words must match exactly, including any bits above 162.
        for (int i = 2; i >= 0; i--) {
            if (this.coefficients[i] != a[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getFieldSize() {
        return 163;
    }

    @Override
    public final FieldElement invert() {
        long[] e = new long[3];
        long[] j = this.coefficients;
        // Zero has no inverse, so it skips the chain and reaches the throw.
        if (!Nat192.isZero64(j)) {
            long[] d = new long[3];
            long[] f = new long[3];
            long[] h = new long[6];
            // d starts as x squared.
            BitInterleave.expand(j, 3, h);
            SecT163FieldMath.reduce(h, d);

            // Each squareN/multiply pair lengthens the run of ones in the exponent of x squared:
            // 1, 2, 3, 6, 9, 18, 27, 54, 81 and finally 162. This yields x^(2^163 - 2), which is
            // the inverse of x in this field.
            SecT163FieldMath.squareN(d, 1, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(f, 1, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(d, 3, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(f, 3, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(d, 9, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(f, 9, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(d, 27, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(f, 27, f);
            SecT163FieldMath.multiply(d, f, d);
            SecT163FieldMath.squareN(d, 81, f);
            // The final product goes into e, leaving d and f as scratch.
            SecT163FieldMath.multiply(d, f, e);
            return new BinaryField163Element(e);
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean isOne() {
        long[] x = this.coefficients;
        // One is word 0 equal to 1 with both other words zero.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 3; ++i) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    @Override
    public final boolean isZero() {
        return Nat192.isZero64(this.coefficients);
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement) {
        long[] e = new long[3];
        long[] s = ((BinaryField163Element) fieldElement).coefficients;
        long[] coefficients2 = this.coefficients;
        SecT163FieldMath.multiply(coefficients2, s, e);
        return new BinaryField163Element(e);
    }

    @Override
    public final FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public final FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        long[] coefficients2 = this.coefficients;
        long[] tt = ((BinaryField163Element) b).coefficients;
        long[] uu = ((BinaryField163Element) x).coefficients;
        long[] vv = ((BinaryField163Element) y).coefficients;
        long[] tt2 = new long[6];
        long[] ab = new long[8];
        // Both products stay unreduced and are summed first, so the costly reduce runs only once
        // for this*b + x*y.
        SecT163FieldMath.multiplyExt(coefficients2, tt, ab);
        // tt2 starts at zero, so this step just copies in the first product.
        SecT163FieldMath.addExt(tt2, ab, tt2);
        long[] xy = new long[8];
        SecT163FieldMath.multiplyExt(uu, vv, xy);
        SecT163FieldMath.addExt(tt2, xy, tt2);
        long[] zz = new long[3];
        SecT163FieldMath.reduce(tt2, zz);
        return new BinaryField163Element(zz);
    }

    @Override
    public final FieldElement negate() {
        // In characteristic 2, every element is its own negative.
        return this;
    }

    @Override
    public final FieldElement sqrt() {
        long[] z = new long[3];
        long[] u = new long[3];
        long[] coefficients2 = this.coefficients;
        // The spread words are split into low and high 32-bit halves. The high halves are packed
        // into u and multiplied by SecT163FieldMath.REDUCTION, and the low halves are then XORed
        // into the product.
        long c = BitInterleave.spread(coefficients2[0]);
        long c2 = BitInterleave.spread(coefficients2[1]);
        u[0] = (c2 & ~0xffffffffL) | (c >>> 32);
        long c3 = BitInterleave.spread(coefficients2[2]);
        u[1] = c3 >>> 32;
        SecT163FieldMath.multiply(u, SecT163FieldMath.REDUCTION, z);
        z[0] = z[0] ^ ((c & 0xffffffffL) | (c2 << 32));
        z[1] = z[1] ^ (c3 & 0xffffffffL);
        return new BinaryField163Element(z);
    }

    @Override
    public final FieldElement square() {
        long[] l = new long[3];
        long[] h = new long[6];
        // Squaring a GF(2) polynomial only spaces out its bits, so expanding to six words and then
        // reducing gives the square.
        BitInterleave.expand(this.coefficients, 3, h);
        SecT163FieldMath.reduce(h, l);
        return new BinaryField163Element(l);
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement b, FieldElement x) {
        long[] z = this.coefficients;
        long[] tt = ((BinaryField163Element) b).coefficients;
        long[] uu = ((BinaryField163Element) x).coefficients;
        long[] tt2 = new long[6];
        long[] zz = new long[6];
        // this squared is accumulated unreduced alongside b*x, and the sum is reduced once at the
        // end.
        BitInterleave.expand(z, 3, zz);
        SecT163FieldMath.addExt(tt2, zz, tt2);
        long[] aa = new long[8];
        SecT163FieldMath.multiplyExt(tt, uu, aa);
        SecT163FieldMath.addExt(tt2, aa, tt2);
        long[] vv = new long[3];
        SecT163FieldMath.reduce(tt2, vv);
        return new BinaryField163Element(vv);
    }

    @Override
    public final FieldElement squarePow(int n) {
        if (n < 1) {
            // No copy is made; the same element comes back.
            return this;
        }
        long[] coefficients2 = new long[3];
        SecT163FieldMath.squareN(this.coefficients, n, coefficients2);
        return new BinaryField163Element(coefficients2);
    }

    @Override
    public final boolean testBitZero() {
        return (this.coefficients[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat192.toBigInteger64(this.coefficients);
    }

    @Override
    public final int hashCode() {
        // The three words are folded by ByteUtils.hash and mixed with a fixed constant.
        return ByteUtils.hash(this.coefficients, 3) ^ 0x27fb3;
    }

    @Override
    public final FieldElement halfTrace() {
        long[] u = new long[3];
        long[] t = new long[6];
        System.arraycopy(this.coefficients, 0, u, 0, 3);
        // The loop runs 81 times, for i = 1, 3, ..., 161. Each pass sets u to u^4 + x, so after
        // pass k u is x + x^4 + ... + x^(4^k), ending at the sum of x^(2^(2j)) for j from 0 to 81.
        for (int i = 1; i < 163; i += 2) {
            BitInterleave.expand(u, 3, t);
            SecT163FieldMath.reduce(t, u);
            BitInterleave.expand(u, 3, t);
            SecT163FieldMath.reduce(t, u);
            // The XOR adds the original x from this.coefficients, not the running value u.
            u[0] = u[0] ^ coefficients[0];
            u[1] = u[1] ^ coefficients[1];
            u[2] = u[2] ^ coefficients[2];
        }
        return new BinaryField163Element(u);
    }

    @Override
    public final int trace() {
        long j = this.coefficients[0];
        long c = this.coefficients[2];
        // Only bit 0 of word 0 and bit 29 of word 2 (polynomial bit 157) determine the trace.
        return (int) ((c >>> 29) ^ j) & 1;
    }
}
