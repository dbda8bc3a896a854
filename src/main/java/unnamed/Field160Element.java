/*
 * An element of the prime field whose modulus is SecP160R2FieldMath.P, held as five 32-bit words.
 * Arithmetic delegates to the SecP160R2FieldMath, Nat160, Nat and Mod helpers. Each operation
 * writes into a freshly allocated array and wraps it, so neither operand changes. Addition and
 * increment reduce inline, and the other operations rely on the helpers to keep results below P.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;

public final class Field160Element
        extends FieldElement
{
    /**
     * The modulus as a BigInteger, used for the constructor's range check, the field size and the
     * hash.
     */
    public static final BigInteger ORDER = Nat160.toBigInteger(SecP160R2FieldMath.P);

    /**
     * The array is final but its words are not, and the int[] constructor stores the caller's
     * array without copying it.
     */
    public final int[] x;

    public Field160Element(BigInteger x)
    {
        // Only values from 0 through ORDER minus one are accepted, and null is rejected.
        if (x == null || x.signum() < 0 || x.compareTo(ORDER) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP160R2FieldElement");
        }

        int[] z = Nat160.fromBigInteger(x);
        // A value whose top word is all ones and that is at least P has P subtracted so the stored
        // words stay below the modulus.
        if (z[4] == -1 && Nat160.gte(z, SecP160R2FieldMath.P))
        {
            Nat160.subFrom(SecP160R2FieldMath.P, z);
        }
        this.x = z;
    }

    public Field160Element()
    {
        // A fresh five-word array of zeros is the zero element.
        this.x = new int[5];
    }

    public Field160Element(int[] x)
    {
        this.x = x;
    }

    @Override
    public boolean isZero()
    {
        return Nat160.isZero(x);
    }

    @Override
    public boolean isOne()
    {
        return Nat160.isOne(x);
    }

    @Override
    public boolean testBitZero()
    {
        return Nat160.getBit(x, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat160.toBigInteger(x);
    }

    @Override
    public int getFieldSize()
    {
        return ORDER.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        int[] c = new int[5];
        int[] x2 = ((Field160Element)b).x;
        // A carry out of 160 bits, or a sum at or above P, triggers the reduction step; both
        // operands are taken to be below P already.
        if (Nat160.add(x, x2, c) != 0
                || (c[4] == -1 && Nat160.gte(c, SecP160R2FieldMath.P)))
        {
            Nat.add33To(5, 21389, c);
        }
        return new Field160Element(c);
    }

    @Override
    public FieldElement addOne()
    {
        int[] c = new int[5];
        // Same reduction rule as add, applied after adding one.
        if (Nat.inc(5, x, c) != 0 || c[4] == -1 && Nat160.gte(c, SecP160R2FieldMath.P))
        {
            Nat.add33To(5, 21389, c);
        }
        return new Field160Element(c);
    }

    @Override
    public FieldElement subtract(FieldElement b)
    {
        int[] c = new int[5];
        int[] x2 = ((Field160Element)b).x;
        SecP160R2FieldMath.subtract(x, x2, c);
        return new Field160Element(c);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        int[] result = new int[5];
        int[] x2 = ((Field160Element)b).x;
        // Division computes the inverse of b into result, then multiplies it by this value in
        // place, with result serving as both input and output.
        Mod.checkedModOddInverse(SecP160R2FieldMath.P, x2, result);
        SecP160R2FieldMath.multiply(result, x, result);
        return new Field160Element(result);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        int[] c = new int[5];
        int[] x2 = ((Field160Element)b).x;
        SecP160R2FieldMath.multiply(x, x2, c);
        return new Field160Element(c);
    }

    @Override
    public FieldElement negate()
    {
        int[] c = new int[5];
        int[] p = SecP160R2FieldMath.P;
        int bits = 0;
        // OR-ing every word gives zero only for the zero element. The test below maps that to -1
        // and anything else to 0: bits 0 gives (0 - 1) >> 31 = -1, and bits 1 gives (1 - 1) >> 31
        // = 0.
        for (int i = 0; i < 5; ++i)
        {
            bits |= x[i];
        }
        // when every word is zero the result is P - P
        if (((bits >>> 1 | bits & 1) - 1 >> 31) != 0)
        {
            Nat160.sub(p, p, c);
        }
        else
        {
            Nat160.sub(p, x, c);
        }
        return new Field160Element(c);
    }

    @Override
    public FieldElement square()
    {
        int[] result = new int[5];
        SecP160R2FieldMath.square(x, result);
        return new Field160Element(result);
    }

    @Override
    public FieldElement sqrt()
    {
        int[] n = x;
        // Zero and one are their own square roots, so this element is returned as is.
        if (Nat160.isOne(n) || Nat160.isZero(n))
        {
            return this;
        }

        // fixed chain of squarings and multiplications; the candidate is checked by squaring it
        int[] f = new int[5];
        SecP160R2FieldMath.square(n, f);
        SecP160R2FieldMath.multiply(f, n, f);
        int[] f2 = new int[5];
        SecP160R2FieldMath.square(f, f2);
        SecP160R2FieldMath.multiply(f2, n, f2);
        int[] f3 = new int[5];
        SecP160R2FieldMath.square(f2, f3);
        SecP160R2FieldMath.multiply(f3, n, f3);

        int[] f4 = new int[5];
        SecP160R2FieldMath.squareN(3, f3, f4);
        SecP160R2FieldMath.multiply(f4, f2, f4);

        SecP160R2FieldMath.squareN(7, f4, f3);
        SecP160R2FieldMath.multiply(f3, f4, f3);
        SecP160R2FieldMath.squareN(3, f3, f4);
        SecP160R2FieldMath.multiply(f4, f2, f4);

        int[] f5 = new int[5];
        SecP160R2FieldMath.squareN(14, f4, f5);
        SecP160R2FieldMath.multiply(f5, f3, f5);
        SecP160R2FieldMath.squareN(31, f5, f3);
        SecP160R2FieldMath.multiply(f3, f5, f3);
        SecP160R2FieldMath.squareN(62, f3, f5);
        SecP160R2FieldMath.multiply(f5, f3, f5);

        SecP160R2FieldMath.squareN(3, f5, f3);
        SecP160R2FieldMath.multiply(f3, f2, f3);
        SecP160R2FieldMath.squareN(18, f3, f3);
        SecP160R2FieldMath.multiply(f3, f4, f3);
        SecP160R2FieldMath.squareN(2, f3, f3);
        SecP160R2FieldMath.multiply(f3, n, f3);
        SecP160R2FieldMath.squareN(3, f3, f3);
        SecP160R2FieldMath.multiply(f3, f, f3);
        SecP160R2FieldMath.squareN(6, f3, f3);
        SecP160R2FieldMath.multiply(f3, f2, f3);
        SecP160R2FieldMath.squareN(2, f3, f3);
        SecP160R2FieldMath.multiply(f3, n, f3);

        SecP160R2FieldMath.square(f3, f);
        // The chain's candidate is a root only if its square equals the input; otherwise null
        // signals that no square root exists.
        if (Nat160.eq(n, f))
        {
            return new Field160Element(f3);
        }

        return null;
    }

    @Override
    public FieldElement invert()
    {
        int[] result = new int[5];
        // The checked inverse variant is used; the result is the modular inverse of these words
        // with respect to P.
        Mod.checkedModOddInverse(SecP160R2FieldMath.P, x, result);
        return new Field160Element(result);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof Field160Element))
        {
            return false;
        }

        Field160Element o = (Field160Element) other;
        // Equality is word-by-word, so two elements holding the same reduced value are equal.
        return Nat160.eq(x, o.x);
    }

    @Override
    public int hashCode()
    {
        // Mixing in the modulus hash separates these elements from those of other fields that
        // happen to hold equal words.
        return ORDER.hashCode() ^ ByteUtils.hashInts(5, x);
    }
}
