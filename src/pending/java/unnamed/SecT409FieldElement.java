package unnamed;

import java.math.BigInteger;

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
        if (biginteger == null || biginteger.signum() < 0 || biginteger.bitLength() > 409)
        {
            DispatchingAction.throwIllegalArgumentMessage("x value invalid for SecT409FieldElement");
            throw null;
        } else
        {
            x = kt2.l0(biginteger, 409);
            return;
        }
    }

    public SecT409FieldElement(long al[])
    {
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
        while (i < 7) 
        {
            if (x[i] != 0L)
            {
                // inversion through a fixed chain of squarings and multiplications
                long al1[] = new long[7];
                long al2[] = new long[7];
                long al3[] = new long[7];
                long al4[] = new long[13];
                m21.B(x, al4);
                m21.J(al4, al1);
                m21.T(al1, 1, al2);
                m21.F(al1, al2, al1);
                m21.T(al2, 1, al2);
                m21.F(al1, al2, al1);
                m21.T(al1, 3, al2);
                m21.F(al1, al2, al1);
                m21.T(al1, 6, al2);
                m21.F(al1, al2, al1);
                m21.T(al1, 12, al2);
                m21.F(al1, al2, al3);
                m21.T(al3, 24, al1);
                m21.T(al1, 24, al2);
                m21.F(al1, al2, al1);
                m21.T(al1, 48, al2);
                m21.F(al1, al2, al1);
                m21.T(al1, 96, al2);
                m21.F(al1, al2, al1);
                m21.T(al1, 192, al2);
                m21.F(al1, al2, al1);
                m21.F(al1, al3, al);
                return new SecT409FieldElement(al);
            }
            i++;
        }
        ActionDispatcher4.throwIllegalState();
        return null;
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
        return ByteUtils.hashWords(x, 7) ^ 0x3e68e7;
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
        m21.F(x, al1, al);
        return new SecT409FieldElement(al);
    }

    @Override
    public final FieldElement addMultiply(FieldElement fieldelement, FieldElement fieldelement1, FieldElement fieldelement2)
    {
        return multiplyAddToExt(fieldelement, fieldelement1, fieldelement2);
    }

    @Override
    public final FieldElement multiplyAddToExt(FieldElement fieldelement, FieldElement fieldelement1, FieldElement fieldelement2)
    {
        long al2[] = ((SecT409FieldElement)fieldelement).x;
        long al3[] = ((SecT409FieldElement)fieldelement1).x;
        long al4[] = ((SecT409FieldElement)fieldelement2).x;
        long al[] = new long[13];
        long al1[] = new long[14];
        m21.z(x, al2, al1);
        for (int i = 0; i < 13; i++)
        {
            al[i] = al[i] ^ al1[i];
        }

        al1 = new long[14];
        m21.z(al3, al4, al1);
        for (int j = 0; j < 13; j++)
        {
            al[j] = al[j] ^ al1[j];
        }

        long al5[] = new long[7];
        m21.J(al, al5);
        return new SecT409FieldElement(al5);
    }

    @Override
    public final FieldElement negate()
    {
        return this;
    }

    @Override
    public final FieldElement sqrt()
    {
        long al[] = x;
        long l = BitInterleave.spreadBits(al[0]);
        long l1 = BitInterleave.spreadBits(al[1]);
        l = l >>> 32 | l1 & 0xffffffff00000000L;
        l1 = BitInterleave.spreadBits(al[2]);
        long l2 = BitInterleave.spreadBits(al[3]);
        l1 = l1 >>> 32 | l2 & 0xffffffff00000000L;
        l2 = BitInterleave.spreadBits(al[4]);
        long l3 = BitInterleave.spreadBits(al[5]);
        l2 = l2 >>> 32 | l3 & 0xffffffff00000000L;
        l3 = BitInterleave.spreadBits(al[6]);
        l3 >>>= 32;
        return new SecT409FieldElement(new long[0]);
    }

    @Override
    public final FieldElement square()
    {
        long al[] = new long[7];
        long al1[] = new long[13];
        m21.B(x, al1);
        m21.J(al1, al);
        return new SecT409FieldElement(al);
    }

    @Override
    public final FieldElement squareAndMultiplyAdd(FieldElement fieldelement, FieldElement fieldelement1)
    {
        long al3[] = ((SecT409FieldElement)fieldelement).x;
        long al4[] = ((SecT409FieldElement)fieldelement1).x;
        long al[] = new long[13];
        long al2[] = new long[13];
        m21.B(x, al2);
        for (int i = 0; i < 13; i++)
        {
            al[i] = al[i] ^ al2[i];
        }

        long al1[] = new long[14];
        m21.z(al3, al4, al1);
        for (int j = 0; j < 13; j++)
        {
            al[j] = al[j] ^ al1[j];
        }

        long al5[] = new long[7];
        m21.J(al, al5);
        return new SecT409FieldElement(al5);
    }

    @Override
    public final FieldElement squareN(int i)
    {
        if (i < 1)
        {
            return this;
        } else
        {
            long al[] = new long[7];
            m21.T(x, i, al);
            return new SecT409FieldElement(al);
        }
    }

    @Override
    public final boolean testBitZero()
    {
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
                kt2.f1(l, abyte0, 6 - i << 3);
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
        al[0] = x[0];
        al[1] = x[1];
        al[2] = x[2];
        al[3] = x[3];
        al[4] = x[4];
        al[5] = x[5];
        al[6] = x[6];
        for (; i < 409; i += 2)
        {
            m21.B(al, al1);
            m21.J(al1, al);
            m21.B(al, al1);
            m21.J(al1, al);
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
    public final boolean isRegular()
    {
        return true;
    }

    @Override
    public final int getLowBit()
    {
        return (int)x[0] & 1;
    }
}
