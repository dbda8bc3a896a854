/*
 * Element of the binary field GF(2^233), held as a polynomial in four 64-bit words with the low
 * word first. Operations return new elements and leave this one unchanged; negate, and squarePow
 * with a count below 1, return this. Multiplication, squaring and reduction are delegated to
 * SecT233FieldMath, and bit spreading to BitInterleave. Since the characteristic is 2, addition
 * and subtraction are both XOR, and the minus forms of combined operations reuse the plus forms.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat256;

public final class Sect233FieldElement extends FieldElement {

    /**
     * Four words hold 256 bits, of which reduced values use only the low 233; the long[]
     * constructor keeps the caller's array as is.
     */
    public final long[] coefficients;

    public Sect233FieldElement() {
        this.coefficients = new long[4];
    }

    public Sect233FieldElement(long[] coefficients) {
        this.coefficients = coefficients;
    }

    public Sect233FieldElement(BigInteger bigInteger) {
        // Rejects null, negative and over-wide values; for example 2^233 has bitLength 234 and
        // fails.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 233) {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }
        this.coefficients = Nat256.fromBigInteger64(bigInteger);
    }

    @Override
    public final FieldElement add(FieldElement fieldElement) {
        long[] other = ((Sect233FieldElement) fieldElement).coefficients;
        long[] own = this.coefficients;
        // Addition in characteristic 2 is word-wise XOR with no carries.
        return new Sect233FieldElement(new long[]{own[0] ^ other[0], own[1] ^ other[1], own[2] ^ other[2], own[3] ^ other[3]});
    }

    @Override
    public final FieldElement addOne() {
        long[] own = this.coefficients;
        // Adding one flips only the constant bit 0.
        return new Sect233FieldElement(new long[]{own[0] ^ 1, own[1], own[2], own[3]});
    }

    @Override
    public final FieldElement subtract(FieldElement b) {
        return add(b);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement) {
        // Division multiplies by the inverse, so a zero divisor throws IllegalStateException from
        // invert.
        return multiply(fieldElement.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sect233FieldElement)) {
            return false;
        }
        Sect233FieldElement sect233FieldElement = (Sect233FieldElement) obj;
        long[] other = sect233FieldElement.coefficients;
        long[] own = this.coefficients;
        return Nat256.eq64(own, other);
    }

    @Override
    public final int getFieldSize() {
        return 233;
    }

    @Override
    public final FieldElement invert() {
        // For nonzero x the result is x^-1; zero has no inverse and throws.
        long[] result = new long[4];
        long[] x = this.coefficients;
        if (!Nat256.isZero64(x)) {
            // Addition chain computing x^(2^233 - 2)
            long[] t1 = new long[4];
            long[] t2 = new long[4];
            // After each multiply the working value is x^(2^k - 1) for k = 2, 3, 6, 7, 14, 28, 29,
            // 58, 116 and then 232; squareN(n) shifts the exponent left by n bits before the
            // multiply fills the ones back in.
            SecT233FieldMath.square(x, t1);
            SecT233FieldMath.multiply(t1, x, t1);
            SecT233FieldMath.square(t1, t1);
            SecT233FieldMath.multiply(t1, x, t1);
            SecT233FieldMath.squareN(t1, 3, t2);
            SecT233FieldMath.multiply(t2, t1, t2);
            SecT233FieldMath.square(t2, t2);
            SecT233FieldMath.multiply(t2, x, t2);
            SecT233FieldMath.squareN(t2, 7, t1);
            SecT233FieldMath.multiply(t1, t2, t1);
            SecT233FieldMath.squareN(t1, 14, t2);
            SecT233FieldMath.multiply(t2, t1, t2);
            SecT233FieldMath.square(t2, t2);
            SecT233FieldMath.multiply(t2, x, t2);
            SecT233FieldMath.squareN(t2, 29, t1);
            SecT233FieldMath.multiply(t1, t2, t1);
            SecT233FieldMath.squareN(t1, 58, t2);
            SecT233FieldMath.multiply(t2, t1, t2);
            SecT233FieldMath.squareN(t2, 116, t1);
            SecT233FieldMath.multiply(t1, t2, t1);
            // A final squaring turns x^(2^232 - 1) into x^(2^233 - 2).
            SecT233FieldMath.square(t1, result);
            return new Sect233FieldElement(result);
        }
        throw new IllegalStateException();
    }

    @Override
    public final int trace() {
        long[] own = this.coefficients;
        // The trace is bit 0 XOR bit 159, which is bit 31 of word 2; no other bit contributes.
        return (int) ((own[2] >>> 31) ^ own[0]) & 1;
    }

    @Override
    public final boolean isOne() {
        return Nat256.isOne64(this.coefficients);
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    @Override
    public final boolean isZero() {
        return Nat256.isZero64(this.coefficients);
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement) {
        long[] result = new long[4];
        long[] other = ((Sect233FieldElement) fieldElement).coefficients;
        SecT233FieldMath.multiply(this.coefficients, other, result);
        return new Sect233FieldElement(result);
    }

    @Override
    public final FieldElement multiplyMinusProduct(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3) {
        // In characteristic 2, a*b - x*y equals a*b + x*y.
        return multiplyPlusProduct(fieldElement, fieldElement2, fieldElement3);
    }

    @Override
    public final FieldElement negate() {
        // Each element is its own negative, since x + x = 0.
        return this;
    }

    @Override
    public final FieldElement sqrt() {
        long[] result = new long[4];
        long[] x = this.coefficients;
        // Split into even and odd bits; the odd half is then multiplied by sqrt(z)
        long u0 = BitInterleave.unshuffle(x[0]);
        long u1 = BitInterleave.unshuffle(x[1]);
        // Low 32-bit halves hold the even-indexed bits and high halves the odd ones; joining two
        // words' halves gives 64-bit runs.
        long even0 = ((u1 & 4294967295L) << 32) | (4294967295L & u0);
        long odd0 = (u0 >>> 32) | (u1 & -4294967296L);
        long u2 = BitInterleave.unshuffle(x[2]);
        long u3 = BitInterleave.unshuffle(x[3]);
        long even1 = (4294967295L & u2) | (u3 << 32);
        long odd1 = (u2 >>> 32) | (u3 & -4294967296L);
        // t0 to t2 hold odd * (1 + z^37) as a three-word polynomial.
        long t2 = odd1 >>> 27;
        long t1 = odd1 ^ ((odd0 >>> 27) | (odd1 << 37));
        long t0 = odd0 ^ (odd0 << 37);
        long[] product = new long[8];
        // Shifting that by 32, 117 and 191 bits and XOR-ing multiplies it by z^32 + z^117 + z^191
        // into an unreduced eight-word product.
        int[] shifts = {32, 117, 191};
        int i = 0;
        while (i < 3) {
            int shift = shifts[i];
            // Each shift splits into a word offset and a bit offset; for example 117 gives word 1
            // and bit 53.
            int word = shift >>> 6;
            int bits = shift & 63;
            // Java masks long shift counts to 6 bits, so >>> -bits acts as >>> (64 - bits).
            int back = -bits;
            product[word] = product[word] ^ (t0 << bits);
            int next1 = word + 1;
            product[next1] = product[next1] ^ ((t1 << bits) | (t0 >>> back));
            int next2 = word + 2;
            product[next2] = product[next2] ^ ((t2 << bits) | (t1 >>> back));
            int next3 = word + 3;
            product[next3] = product[next3] ^ (t2 >>> back);
            i++;
        }
        SecT233FieldMath.reduce(product, result);
        // The even bits fill only the low 128 bits, so only words 0 and 1 take them.
        result[0] = result[0] ^ even0;
        result[1] = even1 ^ result[1];
        return new Sect233FieldElement(result);
    }

    @Override
    public final FieldElement square() {
        long[] result = new long[4];
        SecT233FieldMath.square(this.coefficients, result);
        return new Sect233FieldElement(result);
    }

    @Override
    public final FieldElement squarePow(int i) {
        // A count below 1 means no squaring, so this is returned unchanged.
        if (i < 1) {
            return this;
        }
        long[] result = new long[4];
        SecT233FieldMath.squareN(this.coefficients, i, result);
        return new Sect233FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        return (this.coefficients[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger64(this.coefficients);
    }

    @Override
    public final FieldElement halfTrace() {
        long[] result = new long[4];
        long[] buffer = new long[8];
        long[] x = this.coefficients;
        Nat256.copy64(x, result);
        // Each pass squares twice and adds x; after the 116 passes result is x + x^4 + x^16 + ...
        // + x^(4^116), the half-trace for odd degree 233.
        for (int i = 1; i < 233; i += 2) {
            // Interleaving with zeros moves each bit to double its position, which squares a
            // polynomial over GF(2) before reduce.
            BitInterleave.interleave(result, 4, buffer);
            SecT233FieldMath.reduce(buffer, result);
            BitInterleave.interleave(result, 4, buffer);
            SecT233FieldMath.reduce(buffer, result);
            result[0] = result[0] ^ x[0];
            result[1] = result[1] ^ x[1];
            result[2] = result[2] ^ x[2];
            result[3] = result[3] ^ x[3];
        }
        return new Sect233FieldElement(result);
    }

    @Override
    public final FieldElement multiplyPlusProduct(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3) {
        long[] b = ((Sect233FieldElement) fieldElement).coefficients;
        long[] x = ((Sect233FieldElement) fieldElement2).coefficients;
        long[] y = ((Sect233FieldElement) fieldElement3).coefficients;
        // Both products stay unreduced in eight words and are summed before one reduce, so only
        // one reduction is needed.
        long[] sum = new long[8];
        long[] first = new long[8];
        SecT233FieldMath.multiplyExt(this.coefficients, b, first);
        SecT233FieldMath.addExt(sum, first, sum);
        long[] second = new long[8];
        SecT233FieldMath.multiplyExt(x, y, second);
        SecT233FieldMath.addExt(sum, second, sum);
        long[] result = new long[4];
        SecT233FieldMath.reduce(sum, result);
        return new Sect233FieldElement(result);
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed constant into the word hash; equal coefficient arrays give equal hashes,
        // which matches equals.
        return ByteUtils.hash(this.coefficients, 4) ^ 0x238dda;
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement fieldElement, FieldElement fieldElement2) {
        long[] x = ((Sect233FieldElement) fieldElement).coefficients;
        long[] y = ((Sect233FieldElement) fieldElement2).coefficients;
        long[] sum = new long[8];
        long[] squared = new long[8];
        // Interleaving gives the unreduced square, which is added to the unreduced x*y before a
        // single reduction.
        BitInterleave.interleave(this.coefficients, 4, squared);
        SecT233FieldMath.addExt(sum, squared, sum);
        long[] product = new long[8];
        SecT233FieldMath.multiplyExt(x, y, product);
        SecT233FieldMath.addExt(sum, product, sum);
        long[] result = new long[4];
        SecT233FieldMath.reduce(sum, result);
        return new Sect233FieldElement(result);
    }
}
