/*
 * Implements elements of the binary field GF(2^239) as polynomials packed into four 64-bit words,
 * with BouncyCastle's SecT239Field doing multiplication, squaring and reduction. Each operation
 * allocates fresh arrays and wraps the result in a new element, so operands are not changed.
 * Addition, subtraction and negation become XOR or identity because the field has characteristic
 * 2. Inversion, square root, trace and half-trace are built from those primitives. Operands are
 * cast to this class, so mixing in other FieldElement kinds throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT239Field;
import org.bouncycastle.math.raw.Nat256;

public final class BinaryField239 extends FieldElement {
    /**
     * The words are little-endian: coords[0] holds the coefficients of x^0 to x^63, so bit 0 of
     * word 0 is the constant term.
     */
    public final long[] coords;

    public BinaryField239() {
        coords = new long[4];
    }

    /**
     * Keeps the given array itself, so later writes by the caller change this element.
     */
    public BinaryField239(long[] jArr) {
        coords = jArr;
    }

    public BinaryField239(BigInteger bigInteger) {
        // Accepts only 0 ≤ x < 2^239. The value is then split into four 64-bit words.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 239) {
            throw new IllegalArgumentException("x value invalid for SecT239FieldElement");
        }
        coords = Nat256.fromBigInteger64(bigInteger);
    }

    @Override // unnamed.FieldElement
    public final FieldElement add(FieldElement fieldElement) {
        long[] jArr = ((BinaryField239) fieldElement).coords;
        long[] jArr2 = coords;
        long[] jArr3 = new long[4];
        // Adding polynomials over GF(2) is a word-wise XOR, with no carry and no reduction needed.
        jArr3[0] = jArr2[0] ^ jArr[0];
        jArr3[1] = jArr2[1] ^ jArr[1];
        jArr3[2] = jArr2[2] ^ jArr[2];
        jArr3[3] = jArr2[3] ^ jArr[3];
        return new BinaryField239(jArr3);
    }

    @Override // unnamed.FieldElement
    public final FieldElement addOne() {
        long[] jArr = coords;
        long[] jArr2 = new long[4];
        // Flipping bit 0 adds the constant polynomial 1.
        jArr2[0] = jArr[0] ^ 1;
        jArr2[1] = jArr[1];
        jArr2[2] = jArr[2];
        jArr2[3] = jArr[3];
        return new BinaryField239(jArr2);
    }

    @Override // unnamed.FieldElement
    public final FieldElement subtract(FieldElement fieldElement) {
        // In characteristic 2, subtracting is the same as adding.
        return add(fieldElement);
    }

    @Override // unnamed.FieldElement
    public final FieldElement divide(FieldElement fieldElement) {
        // A zero divisor makes invert throw IllegalStateException.
        return multiply(fieldElement.invert());
    }

    @Override // unnamed.FieldElement
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BinaryField239)) return false;
        BinaryField239 field = (BinaryField239) obj;
        // Compares the four words, so equal values held in separate arrays are equal.
        return Nat256.eq64(coords, field.coords);
    }

    @Override // unnamed.FieldElement
    public final int getFieldSize() {
        return 239;
    }

    @Override // unnamed.FieldElement
    public final FieldElement invert() {
        long[] jArr = new long[4];
        long[] jArr2 = coords;
        // Zero has no inverse and falls through to the IllegalStateException below.
        if (!Nat256.isZero64(jArr2)) {
            long[] jArr3 = new long[4];
            long[] jArr4 = new long[4];
            // Computes a^(2^239−2), which is a^−1 because a^(2^239−1) = 1 for nonzero a. The chain
            // builds a^(2^k−1) for k = 2, 3, 6, 7, 14, 28, 29, 58, 59, 118, 119 and 238. Each
            // squareN by k followed by a multiply with the same a^(2^k−1) doubles k. Each square
            // followed by a multiply by a adds one to k. The final square turns 2^238−1 into
            // 2^239−2.
            SecT239Field.square(jArr2, jArr3);
            SecT239Field.multiply(jArr3, jArr2, jArr3);
            SecT239Field.square(jArr3, jArr3);
            SecT239Field.multiply(jArr3, jArr2, jArr3);
            SecT239Field.squareN(jArr3, 3, jArr4);
            SecT239Field.multiply(jArr4, jArr3, jArr4);
            SecT239Field.square(jArr4, jArr4);
            SecT239Field.multiply(jArr4, jArr2, jArr4);
            SecT239Field.squareN(jArr4, 7, jArr3);
            SecT239Field.multiply(jArr3, jArr4, jArr3);
            SecT239Field.squareN(jArr3, 14, jArr4);
            SecT239Field.multiply(jArr4, jArr3, jArr4);
            SecT239Field.square(jArr4, jArr4);
            SecT239Field.multiply(jArr4, jArr2, jArr4);
            SecT239Field.squareN(jArr4, 29, jArr3);
            SecT239Field.multiply(jArr3, jArr4, jArr3);
            SecT239Field.square(jArr3, jArr3);
            SecT239Field.multiply(jArr3, jArr2, jArr3);
            SecT239Field.squareN(jArr3, 59, jArr4);
            SecT239Field.multiply(jArr4, jArr3, jArr4);
            SecT239Field.square(jArr4, jArr4);
            SecT239Field.multiply(jArr4, jArr2, jArr4);
            SecT239Field.squareN(jArr4, 119, jArr3);
            SecT239Field.multiply(jArr3, jArr4, jArr3);
            SecT239Field.square(jArr3, jArr);
            return new BinaryField239(jArr);
        }
        throw new IllegalStateException();
    }

    @Override // unnamed.FieldElement
    public final boolean isOne() {
        return Nat256.isOne64(coords);
    }

    @Override // unnamed.FieldElement
    public final int hashCode() {
        long[] jArr = coords;
        byte b = 4;
        // Mixes the four words through ByteUtils.hash and XORs in a fixed constant. Equal elements
        // hash alike because equals also looks only at the words.
        return ByteUtils.hash(jArr, b) ^ 0x16caffe;
    }

    @Override // unnamed.FieldElement
    public final boolean isZero() {
        return Nat256.isZero64(coords);
    }

    @Override // unnamed.FieldElement
    public final FieldElement multiply(FieldElement fieldElement) {
        long[] jArr = new long[4];
        long[] jArr2 = ((BinaryField239) fieldElement).coords;
        SecT239Field.multiply(coords, jArr2, jArr);
        return new BinaryField239(jArr);
    }

    @Override // unnamed.FieldElement
    public final FieldElement multiplyMinusProduct(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3) {
        // In characteristic 2, this·a − b·c equals this·a + b·c.
        return multiplyPlusProduct(fieldElement, fieldElement2, fieldElement3);
    }

    @Override // unnamed.FieldElement
    public final FieldElement multiplyPlusProduct(FieldElement fieldElement, FieldElement fieldElement2, FieldElement fieldElement3) {
        long[] jArr = ((BinaryField239) fieldElement).coords;
        long[] jArr2 = ((BinaryField239) fieldElement2).coords;
        long[] jArr3 = ((BinaryField239) fieldElement3).coords;
        long[] jArr4 = new long[8];
        long[] jArr5 = new long[8];
        long[] jArr6 = coords;
        SecT239Field.multiplyAddToExt(jArr6, jArr, jArr5);
        // jArr4 is still all zero at this point, so this addExt only copies the first product into
        // the accumulator.
        SecT239Field.addExt(jArr4, jArr5, jArr4);
        long[] jArr8 = new long[8];
        SecT239Field.multiplyAddToExt(jArr2, jArr3, jArr8);
        SecT239Field.addExt(jArr4, jArr8, jArr4);
        long[] jArr7 = new long[4];
        SecT239Field.reduce(jArr4, jArr7);
        return new BinaryField239(jArr7);
    }

    @Override // unnamed.FieldElement
    public final FieldElement negate() {
        // Every element is its own negative in characteristic 2.
        return this;
    }

    @Override // unnamed.FieldElement
    public final FieldElement sqrt() {
        long[] jArr = new long[4];
        long[] jArr2 = coords;
        // The root is built from two parts. j and j3 collect the low 32 bits of each interleaved
        // word and are XORed in at the end. j2 and j4 collect the high 32 bits. The words j2, j7,
        // j6, j5 then hold that high part times (1 + x^79), since j2<<15 in word 1 lands at bit
        // 79. The loop below adds this product shifted by 39 and by 120 bits.
        long interleave = BitInterleave.interleave(jArr2[0]);
        long interleave2 = BitInterleave.interleave(jArr2[1]);
        long j = (interleave & 4294967295L) | (interleave2 << 32);
        long j2 = (interleave >>> 32) | (interleave2 & (-4294967296L));
        long interleave3 = BitInterleave.interleave(jArr2[2]);
        long interleave4 = BitInterleave.interleave(jArr2[3]);
        long j3 = (interleave3 & 4294967295L) | (interleave4 << 32);
        long j4 = (interleave3 >>> 32) | (interleave4 & (-4294967296L));
        long j5 = j4 >>> 49;
        long j6 = (j2 >>> 49) | (j4 << 15);
        long j7 = j4 ^ (j2 << 15);
        long[] jArr3 = new long[8];
        int[] iArr = {39, 120};
        for (int i = 0; i < 2; i++) {
            int i2 = iArr[i];
            // i3 is the target word and i4 the bit shift: 39 gives word 0 with shift 39, and 120
            // gives word 1 with shift 56. A shift by −i4 uses only its low six bits, so it shifts
            // by 64−i4 and carries the overflow into the next word. This works only because
            // neither i4 is zero.
            int i3 = i2 >>> 6;
            int i4 = i2 & 63;
            jArr3[i3] ^= j2 << i4;
            jArr3[i3 + 1] ^= (j7 << i4) | (j2 >>> (-i4));
            jArr3[i3 + 2] ^= (j6 << i4) | (j7 >>> (-i4));
            jArr3[i3 + 3] ^= (j5 << i4) | (j6 >>> (-i4));
            jArr3[i3 + 4] ^= j5 >>> (-i4);
        }
        // The 8-word sum is reduced first. The low part is then XORed into words 0 and 1, where it
        // fits without further reduction.
        SecT239Field.reduce(jArr3, jArr);
        jArr[0] ^= j;
        jArr[1] ^= j3;
        return new BinaryField239(jArr);
    }

    @Override // unnamed.FieldElement
    public final FieldElement square() {
        long[] jArr = new long[4];
        SecT239Field.square(coords, jArr);
        return new BinaryField239(jArr);
    }

    @Override // unnamed.FieldElement
    public final FieldElement squarePlusProduct(FieldElement fieldElement, FieldElement fieldElement2) {
        long[] jArr = ((BinaryField239) fieldElement).coords;
        long[] jArr2 = ((BinaryField239) fieldElement2).coords;
        long[] jArr3 = new long[8];
        long[] jArr4 = new long[8];
        // The 8-word form of this element written by BitInterleave.shiftLeftWords is the first
        // term. jArr3 starts at zero, so the next addExt only copies it.
        BitInterleave.shiftLeftWords(coords, 4, jArr4);
        SecT239Field.addExt(jArr3, jArr4, jArr3);
        long[] jArr5 = new long[8];
        SecT239Field.multiplyAddToExt(jArr, jArr2, jArr5);
        SecT239Field.addExt(jArr3, jArr5, jArr3);
        long[] jArr6 = new long[4];
        SecT239Field.reduce(jArr3, jArr6);
        return new BinaryField239(jArr6);
    }

    @Override // unnamed.FieldElement
    public final FieldElement squarePow(int i) {
        // A count of zero or less returns this element unchanged.
        if (i < 1) return this;
        long[] jArr = new long[4];
        SecT239Field.squareN(coords, i, jArr);
        return new BinaryField239(jArr);
    }

    @Override // unnamed.FieldElement
    public final boolean testBitZero() {
        // Bit 0 of word 0 is the coefficient of x^0.
        return (coords[0] & 1) != 0;
    }

    @Override // unnamed.FieldElement
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger64(coords);
    }

    @Override // unnamed.FieldElement
    public final FieldElement halfTrace() {
        // Starts from a copy of this element. The loop runs for i = 1, 3, …, 237, that is 119
        // times. Each pass puts the running value through the shiftLeftWords-and-reduce step twice
        // and then XORs in the original words.
        long[] jArr = new long[4];
        long[] jArr2 = new long[8];
        long[] jArr3 = coords;
        Nat256.copy64(jArr3, jArr);
        for (int i = 1; i < 239; i += 2) {
            BitInterleave.shiftLeftWords(jArr, 4, jArr2);
            SecT239Field.reduce(jArr2, jArr);
            BitInterleave.shiftLeftWords(jArr, 4, jArr2);
            SecT239Field.reduce(jArr2, jArr);
            jArr[0] = jArr[0] ^ jArr3[0];
            jArr[1] = jArr[1] ^ jArr3[1];
            jArr[2] = jArr[2] ^ jArr3[2];
            jArr[3] = jArr[3] ^ jArr3[3];
        }
        return new BinaryField239(jArr);
    }

    @Override // unnamed.FieldElement
    public final boolean hasFastTrace() {
        // trace() below is a lookup of three fixed bits, with no chain of squarings.
        return true;
    }

    @Override // unnamed.FieldElement
    public final int trace() {
        // The trace is the XOR of three coefficients: bit 0 of word 0, bit 17 of word 1 (overall
        // bit 81) and bit 34 of word 2 (bit 162). Masking with 1 keeps only their combined parity.
        long[] jArr = coords;
        return 1 & ((int) ((jArr[0] ^ (jArr[1] >>> 17)) ^ (jArr[2] >>> 34)));
    }
}
