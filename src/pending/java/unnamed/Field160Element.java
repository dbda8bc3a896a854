package unnamed;

import java.math.BigInteger;

public final class Field160Element
        extends FieldElement
{
    public static final BigInteger ORDER = new BigInteger(1, HexDecoder.decodeHex(""));

    public final int[] x;

    public Field160Element(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.compareTo(ORDER) >= 0)
        {
            DispatchingAction.throwIllegalArgument("x value invalid for SecP160R2FieldElement");
            throw null;
        }

        int[] z = IntArrayMath.fromBigInteger(x);
        if (z[4] == -1 && IntArrayMath.greaterThanOrEqualTo(z, CodeValidator.modulus))
        {
            IntArrayMath.subtractOrder(CodeValidator.modulus, z);
        }
        this.x = z;
    }

    public Field160Element()
    {
        this.x = new int[5];
    }

    public Field160Element(int[] x)
    {
        this.x = x;
    }

    @Override
    public boolean isZero()
    {
        return IntArrayMath.isZero(x);
    }

    @Override
    public boolean isOne()
    {
        return IntArrayMath.isOne(x);
    }

    @Override
    public boolean testBitZero()
    {
        return IntArrayMath.lowBit(x) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return IntArrayMath.toBigInteger(x);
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
        if (IntArrayMath.add(x, x2, c) != 0
                || (c[4] == -1 && IntArrayMath.greaterThanOrEqualTo(c, CodeValidator.modulus)))
        {
            IntArrayMath.reduce(c, 5, 21389);
        }
        return new Field160Element(c);
    }

    @Override
    public FieldElement addOne()
    {
        int[] c = new int[5];
        if (IntArrayMath.increment(5, x, c) != 0 || c[4] == -1 && IntArrayMath.greaterThanOrEqualTo(c, CodeValidator.modulus))
        {
            IntArrayMath.reduce(c, 5, 21389);
        }
        return new Field160Element(c);
    }

    @Override
    public FieldElement subtract(FieldElement b)
    {
        int[] c = new int[5];
        int[] x2 = ((Field160Element)b).x;
        CodeValidator.subtract(x, x2, c);
        return new Field160Element(c);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        int[] result = new int[5];
        int[] x2 = ((Field160Element)b).x;
        IntArrayMath.invertMod(CodeValidator.modulus, x2, result);
        CodeValidator.multiply(result, x, result);
        return new Field160Element(result);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        int[] c = new int[5];
        int[] x2 = ((Field160Element)b).x;
        CodeValidator.multiply(x, x2, c);
        return new Field160Element(c);
    }

    @Override
    public FieldElement negate()
    {
        int[] c = new int[5];
        int[] p = CodeValidator.modulus;
        int bits = 0;
        for (int i = 0; i < 5; ++i)
        {
            bits |= x[i];
        }
        // when every word is zero the result is P - P
        if (((bits >>> 1 | bits & 1) - 1 >> 31) != 0)
        {
            IntArrayMath.subtract(p, p, c);
        }
        else
        {
            IntArrayMath.subtract(p, x, c);
        }
        return new Field160Element(c);
    }

    @Override
    public FieldElement square()
    {
        int[] result = new int[5];
        CodeValidator.square(x, result);
        return new Field160Element(result);
    }

    @Override
    public FieldElement sqrt()
    {
        int[] n = x;
        if (IntArrayMath.isOne(n) || IntArrayMath.isZero(n))
        {
            return this;
        }

        // fixed chain of squarings and multiplications; the candidate is checked by squaring it
        int[] f = new int[5];
        CodeValidator.square(n, f);
        CodeValidator.multiply(f, n, f);
        int[] f2 = new int[5];
        CodeValidator.square(f, f2);
        CodeValidator.multiply(f2, n, f2);
        int[] f3 = new int[5];
        CodeValidator.square(f2, f3);
        CodeValidator.multiply(f3, n, f3);

        int[] f4 = new int[5];
        CodeValidator.squareN(3, f3, f4);
        CodeValidator.multiply(f4, f2, f4);

        CodeValidator.squareN(7, f4, f3);
        CodeValidator.multiply(f3, f4, f3);
        CodeValidator.squareN(3, f3, f4);
        CodeValidator.multiply(f4, f2, f4);

        int[] f5 = new int[5];
        CodeValidator.squareN(14, f4, f5);
        CodeValidator.multiply(f5, f3, f5);
        CodeValidator.squareN(31, f5, f3);
        CodeValidator.multiply(f3, f5, f3);
        CodeValidator.squareN(62, f3, f5);
        CodeValidator.multiply(f5, f3, f5);

        CodeValidator.squareN(3, f5, f3);
        CodeValidator.multiply(f3, f2, f3);
        CodeValidator.squareN(18, f3, f3);
        CodeValidator.multiply(f3, f4, f3);
        CodeValidator.squareN(2, f3, f3);
        CodeValidator.multiply(f3, n, f3);
        CodeValidator.squareN(3, f3, f3);
        CodeValidator.multiply(f3, f, f3);
        CodeValidator.squareN(6, f3, f3);
        CodeValidator.multiply(f3, f2, f3);
        CodeValidator.squareN(2, f3, f3);
        CodeValidator.multiply(f3, n, f3);

        CodeValidator.square(f3, f);
        if (IntArrayMath.equal(n, f))
        {
            return new Field160Element(f3);
        }

        return null;
    }

    @Override
    public FieldElement invert()
    {
        int[] result = new int[5];
        IntArrayMath.invertMod(CodeValidator.modulus, x, result);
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
        return IntArrayMath.equal(x, o.x);
    }

    @Override
    public int hashCode()
    {
        return ORDER.hashCode() ^ ByteUtils.hashInts(5, x);
    }
}
