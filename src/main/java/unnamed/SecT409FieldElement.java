/*
 * Represents an element of a binary field of 409 bits as a polynomial packed into seven 64-bit
 * words, lowest word first, with the top word holding the remaining 25 bits. Addition and
 * subtraction are word-wise XOR and negation returns the element itself; multiplication, squaring,
 * square roots and reduction are delegated to SecT409FieldMath, where extended results in 13 or 14
 * words are reduced back to 7. Results are new instances except from negate and from squarePow
 * below 1, which return this; other operands must also be SecT409FieldElement or the casts fail.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat448;
import org.bouncycastle.util.Pack;

public final class SecT409FieldElement
    extends FieldElement
{

    public final long[] x;

    public SecT409FieldElement()
    {
        x = new long[7];
    }

    public SecT409FieldElement(BigInteger biginteger)
    {
        // Accepts only values from 0 up to 2^409 - 1; null, negative or wider inputs throw
        // IllegalArgumentException.
        if (biginteger == null || biginteger.signum() < 0 || biginteger.bitLength() > 409)
        {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        } else
        {
            x = Nat448.fromBigInteger64(biginteger);
            return;
        }
    }

    public SecT409FieldElement(long al[])
    {
        // Keeps the given array itself, so later writes to it change this element; it must have at
        // least seven words.
        x = al;
    }

    @Override
    public final FieldElement add(FieldElement fieldelement)
    {
        long al1[] = ((SecT409FieldElement)fieldelement).x;
        long al[] = x;
        return new SecT409FieldElement(new long[] {
            al[0] ^ al1[0], al[1] ^ al1[1], al[2] ^ al1[2], al[3] ^ al1[3], al[4] ^ al1[4], al[5] ^ al1[5], al[6] ^ al1[6]
        });
    }

    @Override
    public final FieldElement addOne()
    {
        long al[] = x;
        return new SecT409FieldElement(new long[] {
            al[0] ^ 1L, al[1], al[2], al[3], al[4], al[5], al[6]
        });
    }

    @Override
    public final FieldElement subtract(FieldElement fieldelement)
    {
        return add(fieldelement);
    }

    @Override
    public final FieldElement divide(FieldElement fieldelement)
    {
        return multiply(fieldelement.invert());
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof SecT409FieldElement))
        {
            return false;
        }
        SecT409FieldElement sectfieldelement = (SecT409FieldElement)obj;
        // Compares the seven words from the top word down; any words past index 6 are not
        // compared.
        for (int i = 6; i >= 0; i--)
        {
            if (x[i] != sectfieldelement.x[i])
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int getFieldSize()
    {
        return 409;
    }

    @Override
    public final FieldElement invert()
    {
        long al[] = new long[7];
        int i = 0;
        // Scans for any nonzero word; the zero element has no inverse and falls through to
        // IllegalStateException.
        while (i < 7) 
        {
            if (x[i] != 0L)
            {
                // inversion through a fixed chain of squarings and multiplications
                long al1[] = new long[7];
                long al2[] = new long[7];
                long al3[] = new long[7];
                long al4[] = new long[13];
                // Starts from x squared and builds powers of x through squaring runs of 1, 1, 3,
                // 6, 12, 24, 24, 48, 96 and 192 with products between them; al3 keeps the product
                // after the 12-step run and is multiplied back in at the end.
                SecT409FieldMath.squareExt(x, al4);
                SecT409FieldMath.reduce(al4, al1);
                SecT409FieldMath.squareN(al1, 1, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al2, 1, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al1, 3, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al1, 6, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al1, 12, al2);
                SecT409FieldMath.multiply(al1, al2, al3);
                SecT409FieldMath.squareN(al3, 24, al1);
                SecT409FieldMath.squareN(al1, 24, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al1, 48, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al1, 96, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.squareN(al1, 192, al2);
                SecT409FieldMath.multiply(al1, al2, al1);
                SecT409FieldMath.multiply(al1, al3, al);
                return new SecT409FieldElement(al);
            }
            i++;
        }
        throw new IllegalStateException();
    }

    @Override
    public final boolean isOne()
    {
        long al[] = x;
        if (al[0] != 1L)
        {
            return false;
        }
        for (int i = 1; i < 7; i++)
        {
            if (al[i] != 0L)
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Mixes a constant into the hash of all seven words, so equal elements, which match in
        // every word, hash alike.
        return ByteUtils.hash(x, 7) ^ 0x3e68e7;
    }

    @Override
    public final boolean isZero()
    {
        for (int i = 0; i < 7; i++)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final FieldElement multiply(FieldElement fieldelement)
    {
        long al[] = new long[7];
        long al1[] = ((SecT409FieldElement)fieldelement).x;
        SecT409FieldMath.multiply(x, al1, al);
        return new SecT409FieldElement(al);
    }

    @Override
    public final FieldElement multiplyMinusProduct(FieldElement fieldelement, FieldElement fieldelement1, FieldElement fieldelement2)
    {
        // In characteristic 2 subtraction equals addition, so a*b - c*d is computed as a*b + c*d.
        return multiplyPlusProduct(fieldelement, fieldelement1, fieldelement2);
    }

    @Override
    public final FieldElement multiplyPlusProduct(FieldElement fieldelement, FieldElement fieldelement1, FieldElement fieldelement2)
    {
        long al2[] = ((SecT409FieldElement)fieldelement).x;
        long al3[] = ((SecT409FieldElement)fieldelement1).x;
        long al4[] = ((SecT409FieldElement)fieldelement2).x;
        // Only words 0 to 12 of each 14-word extended product are XORed into this 13-word
        // accumulator, and the sum is reduced to seven words once at the end.
        long al[] = new long[13];
        long al1[] = new long[14];
        SecT409FieldMath.multiplyExt(x, al2, al1);
        for (int i = 0; i < 13; i++)
        {
            al[i] = al[i] ^ al1[i];
        }

        al1 = new long[14];
        SecT409FieldMath.multiplyExt(al3, al4, al1);
        for (int j = 0; j < 13; j++)
        {
            al[j] = al[j] ^ al1[j];
        }

        long al5[] = new long[7];
        SecT409FieldMath.reduce(al, al5);
        return new SecT409FieldElement(al5);
    }

    @Override
    public final FieldElement negate()
    {
        // Negation in characteristic 2 is the identity, so the same instance is returned.
        return this;
    }

    @Override
    public final FieldElement sqrt()
    {
        long al[] = new long[7];
        SecT409FieldMath.sqrt(x, al);
        return new SecT409FieldElement(al);
    }

    @Override
    public final FieldElement square()
    {
        long al[] = new long[7];
        long al1[] = new long[13];
        SecT409FieldMath.squareExt(x, al1);
        SecT409FieldMath.reduce(al1, al);
        return new SecT409FieldElement(al);
    }

    @Override
    public final FieldElement squarePlusProduct(FieldElement fieldelement, FieldElement fieldelement1)
    {
        long al3[] = ((SecT409FieldElement)fieldelement).x;
        long al4[] = ((SecT409FieldElement)fieldelement1).x;
        long al[] = new long[13];
        long al2[] = new long[13];
        SecT409FieldMath.squareExt(x, al2);
        for (int i = 0; i < 13; i++)
        {
            al[i] = al[i] ^ al2[i];
        }

        long al1[] = new long[14];
        SecT409FieldMath.multiplyExt(al3, al4, al1);
        for (int j = 0; j < 13; j++)
        {
            al[j] = al[j] ^ al1[j];
        }

        long al5[] = new long[7];
        SecT409FieldMath.reduce(al, al5);
        return new SecT409FieldElement(al5);
    }

    @Override
    public final FieldElement squarePow(int i)
    {
        // Zero or negative counts return this unchanged; otherwise squareN squares i times, so i =
        // 3 gives x^8.
        if (i < 1)
        {
            return this;
        } else
        {
            long al[] = new long[7];
            SecT409FieldMath.squareN(x, i, al);
            return new SecT409FieldElement(al);
        }
    }

    @Override
    public final boolean testBitZero()
    {
        // Reads bit 0 of word 0, the constant coefficient.
        return (x[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        byte abyte0[] = new byte[56];
        for (int i = 0; i < 7; i++)
        {
            long l = x[i];
            if (l != 0L)
            {
                // (6 - i) << 3 places word i at byte offset 48 for i = 0 and 0 for i = 6, so the
                // top word comes first in big-endian order; zero words are skipped because the
                // buffer already holds zeros, and the sign argument 1 keeps the result
                // non-negative.
                Pack.longToBigEndian(l, abyte0, 6 - i << 3);
            }
        }

        return new BigInteger(1, abyte0);
    }

    @Override
    public final FieldElement halfTrace()
    {
        int i = 1;
        long al[] = new long[7];
        long al1[] = new long[13];
        // Each of the 204 passes below (i = 1, 3, ..., 407) squares twice and XORs in x, so
        // starting from x the result is x + x^4 + x^16 + ... up to x^(4^204).
        al[0] = x[0];
        al[1] = x[1];
        al[2] = x[2];
        al[3] = x[3];
        al[4] = x[4];
        al[5] = x[5];
        al[6] = x[6];
        for (; i < 409; i += 2)
        {
            SecT409FieldMath.squareExt(al, al1);
            SecT409FieldMath.reduce(al1, al);
            SecT409FieldMath.squareExt(al, al1);
            SecT409FieldMath.reduce(al1, al);
            al[0] = al[0] ^ x[0];
            al[1] = al[1] ^ x[1];
            al[2] = al[2] ^ x[2];
            al[3] = al[3] ^ x[3];
            al[4] = al[4] ^ x[4];
            al[5] = al[5] ^ x[5];
            al[6] = al[6] ^ x[6];
        }

        return new SecT409FieldElement(al);
    }

    @Override
    public final boolean hasFastTrace()
    {
        return true;
    }

    @Override
    public final int trace()
    {
        // The trace is read from bit 0 of word 0 alone, giving 0 or 1.
        return (int)x[0] & 1;
    }
}
