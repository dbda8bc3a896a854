/*
 * Represents an element of a binary field of 131 bits, held as three 64-bit words with the lowest
 * bits in words[0]. Addition is a word-wise XOR, so subtraction and negation need no work of their
 * own. Products and squares are first written unreduced into wider scratch arrays by
 * SecT131FieldMath and then reduced back to three words. Inversion, square root and half trace are
 * built from these same multiply, square and reduce steps. Every operation returns a new element
 * and leaves this one as it was.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat192;

public final class SecT131FieldElement extends FieldElement {

	/**
	 * Three limbs give 192 bits, of which at most 131 are used; the BigInteger constructor
	 * enforces that bound, but the long[] constructor stores the caller's array as given, without
	 * a copy, so the caller must not change it afterwards.
	 */
	public final long[] words;

	public SecT131FieldElement() {
		this.words = new long[3];
	}

	public SecT131FieldElement(BigInteger x) {
		// Rejects null, negative values and anything wider than 131 bits; for example 2^131 has
		// bitLength 132 and is refused.
		if (x == null || x.signum() < 0 || x.bitLength() > 131) {
			throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
		}
		this.words = Nat192.fromBigInteger64(x);
	}

	public SecT131FieldElement(long[] x) {
		this.words = x;
	}

	@Override
	public final boolean isZero() {
		return Nat192.isZero64(this.words);
	}

	@Override
	public final boolean isOne() {
		if (this.words[0] == 1L) {
			for (int i = 1; i < 3; ++i) {
				if (this.words[i] != 0L) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean testBitZero() {
		return (this.words[0] & 1L) != 0L;
	}

	@Override
	public final BigInteger toBigInteger() {
		return Nat192.toBigInteger64(this.words);
	}

	@Override
	public final boolean hasFastTrace() {
		return true;
	}

	@Override
	public final int trace() {
		// The trace here is the XOR of overall bit 0, bit 123 (bit 59 of words[1]) and bit 129
		// (bit 1 of words[2]); the shifts bind tighter than ^, and the final mask keeps only that
		// one bit.
		return 1 & (int) (this.words[0] ^ this.words[1] >>> 59 ^ this.words[2] >>> 1);
	}

	@Override
	public final int hashCode() {
		return ByteUtils.hash(this.words, 3) ^ 0x202f8;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SecT131FieldElement)) {
			return false;
		}
		SecT131FieldElement o = (SecT131FieldElement) other;
		long[] aWords = this.words;
		long[] bWords = o.words;
		// Compares from the high word down and stops at the first word that differs.
		for (int i = 2; i >= 0; --i) {
			if (aWords[i] != bWords[i]) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int getFieldSize() {
		return 131;
	}

	@Override
	public final FieldElement add(FieldElement b) {
		long[] aWords = this.words;
		long[] bWords = ((SecT131FieldElement) b).words;
		// No carries arise in characteristic 2, so each word is simply XORed with its partner.
		long[] words = {aWords[0] ^ bWords[0], aWords[1] ^ bWords[1], aWords[2] ^ bWords[2]};
		return new SecT131FieldElement(words);
	}

	@Override
	public final FieldElement addOne() {
		long[] aWords = this.words;
		// Adding one only flips bit 0 of the low word.
		long[] words = {aWords[0] ^ 1L, aWords[1], aWords[2]};
		return new SecT131FieldElement(words);
	}

	@Override
	public final FieldElement multiply(FieldElement b) {
		long[] words = new long[3];
		SecT131FieldMath.multiply(this.words, ((SecT131FieldElement) b).words, words);
		return new SecT131FieldElement(words);
	}

	@Override
	public final FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
		// Since -p equals p in this field, a*b - x*y is the same as a*b + x*y.
		return multiplyPlusProduct(b, x, y);
	}

	@Override
	public final FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
		long[] bWords = ((SecT131FieldElement) b).words;
		long[] xWords = ((SecT131FieldElement) x).words;
		long[] yWords = ((SecT131FieldElement) y).words;
		// Both products are accumulated unreduced in tt and then reduced once, instead of reducing
		// each product separately.
		long[] tt = new long[5];
		long[] ab = new long[8];
		SecT131FieldMath.multiplyExt(this.words, bWords, ab);
		SecT131FieldMath.addExt(tt, ab, tt);
		long[] xy = new long[8];
		SecT131FieldMath.multiplyExt(xWords, yWords, xy);
		SecT131FieldMath.addExt(tt, xy, tt);
		long[] z = new long[3];
		SecT131FieldMath.reduce(tt, z);
		return new SecT131FieldElement(z);
	}

	@Override
	public final FieldElement subtract(FieldElement b) {
		// Every element is its own additive inverse, so subtracting b is the same as adding it.
		return add(b);
	}

	@Override
	public final FieldElement divide(FieldElement b) {
		// Dividing by zero fails inside invert with IllegalStateException.
		return multiply(b.invert());
	}

	@Override
	public final FieldElement negate() {
		return this;
	}

	@Override
	public final FieldElement square() {
		long[] z = new long[3];
		long[] tt = new long[5];
		// The square is first widened into five words and then folded back to three by reduce.
		SecT131FieldMath.squareExt(this.words, tt);
		SecT131FieldMath.reduce(tt, z);
		return new SecT131FieldElement(z);
	}

	@Override
	public final FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
		long[] xWords = ((SecT131FieldElement) x).words;
		long[] yWords = ((SecT131FieldElement) y).words;
		// Computes a^2 + x*y with a single reduction, in the same way as multiplyPlusProduct.
		long[] tt = new long[5];
		long[] aa = new long[5];
		SecT131FieldMath.squareExt(this.words, aa);
		SecT131FieldMath.addExt(tt, aa, tt);
		long[] xy = new long[8];
		SecT131FieldMath.multiplyExt(xWords, yWords, xy);
		SecT131FieldMath.addExt(tt, xy, tt);
		long[] z = new long[3];
		SecT131FieldMath.reduce(tt, z);
		return new SecT131FieldElement(z);
	}

	@Override
	public final FieldElement invert() {
		long[] z = new long[3];
		long[] x = this.words;
		// Zero has no inverse, so it skips the chain and reaches the throw below.
		if (!Nat192.isZero64(x)) {
			// Inverse by an addition chain of repeated squarings and multiplications
			long[] t0 = new long[3];
			long[] t1 = new long[3];
			long[] tt = new long[5];
			SecT131FieldMath.squareExt(x, tt);
			SecT131FieldMath.reduce(tt, t0);
			// t0 is now x^3, that is x^(2^2-1); each squareN-by-k followed by a multiply doubles
			// the run of ones in the exponent.
			SecT131FieldMath.multiply(t0, x, t0);
			SecT131FieldMath.squareN(t0, 2, t1);
			SecT131FieldMath.multiply(t1, t0, t1);
			SecT131FieldMath.squareN(t1, 4, t0);
			SecT131FieldMath.multiply(t0, t1, t0);
			SecT131FieldMath.squareN(t0, 8, t1);
			SecT131FieldMath.multiply(t1, t0, t1);
			SecT131FieldMath.squareN(t1, 16, t0);
			SecT131FieldMath.multiply(t0, t1, t0);
			SecT131FieldMath.squareN(t0, 32, t1);
			// After the 2, 4, 8, 16 and 32 steps, t1 holds x^(2^64-1).
			SecT131FieldMath.multiply(t1, t0, t1);
			long[] tt2 = new long[5];
			SecT131FieldMath.squareExt(t1, tt2);
			SecT131FieldMath.reduce(tt2, t1);
			// One more squaring and a multiply by x give x^(2^65-1).
			SecT131FieldMath.multiply(t1, x, t1);
			SecT131FieldMath.squareN(t1, 65, t0);
			// Shifting by 65 and multiplying by t1 gives x^(2^130-1).
			SecT131FieldMath.multiply(t0, t1, t0);
			long[] tt3 = new long[5];
			SecT131FieldMath.squareExt(t0, tt3);
			// The last squaring yields x^(2^131-2); since the multiplicative group has order
			// 2^131-1, this is the inverse of x.
			SecT131FieldMath.reduce(tt3, z);
			return new SecT131FieldElement(z);
		}
		throw new IllegalStateException();
	}

	@Override
	public final FieldElement sqrt() {
		long[] r = new long[3];
		long[] t = new long[3];
		long[] x = this.words;
		// Each word is unshuffled; the high halves are gathered into t and multiplied by ROOT_Z,
		// and the low halves are then XORed straight into the result.
		long w0 = BitInterleave.unshuffle(x[0]);
		long w1 = BitInterleave.unshuffle(x[1]);
		long w2 = BitInterleave.unshuffle(x[2]);
		t[0] = w1 & 0xFFFFFFFF00000000L | (w0 >>> 32);
		t[1] = w2 >>> 32;

		SecT131FieldMath.multiply(t, SecT131FieldMath.ROOT_Z, r);

		r[0] ^= w0 & 0xFFFFFFFFL | (w1 << 32);
		r[1] ^= w2 & 0xFFFFFFFFL;

		return new SecT131FieldElement(r);
	}

	@Override
	public final FieldElement squarePow(int pow) {
		// A power of zero or less returns this element unchanged.
		if (pow < 1)
			return this;

		long[] z = new long[3];
		SecT131FieldMath.squareN(this.words, pow, z);
		return new SecT131FieldElement(z);
	}

	@Override
	public final FieldElement halfTrace() {
		long[] h = new long[3];
		long[] tt = new long[5];
		// Works on a copy, so the element's own words are never overwritten.
		h[0] = this.words[0];
		h[1] = this.words[1];
		h[2] = this.words[2];
		// i runs 1, 3, …, 129, which is 65 rounds of h = h^4 + a; starting from h = a, this leaves
		// a + a^4 + … + a^(4^65), i.e. 66 terms.
		int i = 1;
		while (i < 131) {
			SecT131FieldMath.squareExt(h, tt);
			SecT131FieldMath.reduce(tt, h);
			SecT131FieldMath.squareExt(h, tt);
			SecT131FieldMath.reduce(tt, h);
			h[0] = h[0] ^ this.words[0];
			h[1] = h[1] ^ this.words[1];
			h[2] = h[2] ^ this.words[2];
			i += 2;
		}
		return new SecT131FieldElement(h);
	}
}
