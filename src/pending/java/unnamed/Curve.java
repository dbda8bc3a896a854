package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class Curve extends AbstractFieldElement
{
    public static final BigInteger order = Field160Element.ORDER;

    static
    {
        new Field160Element(CurveConstants.ONE);
    }

    public final InfinityPoint infinity = new InfinityPoint(this, null, null);

    public Curve()
    {
        super(order);

        this.coefficientA = new Field160Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coefficientB = new Field160Element(new BigInteger(1, HexDecoder.decodeHex("")));

        this.subgroupOrder = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord)
    {
        return coord == 2;
    }

    @Override
    public final Curve2 cloneCurve()
    {
        return new Curve();
    }

    @Override
    public final CurvePoint5 createRawPoint(FieldElement x, FieldElement y)
    {
        return new InfinityPoint(this, x, y);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        return new Field160Element(x);
    }

    @Override
    public final int getFieldSize()
    {
        return order.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity()
    {
        return infinity;
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom r) {
        int[] t0 = new int[5];
        int bits;
        // draw words below the prime, retrying while all of them are zero
        do {
            byte[] bb = new byte[20];
            do {
                r.nextBytes(bb);
                WordArrays.fillWords(bb, t0, 5);
            }
            while (WordArrays.compareWords(5, t0, Field160.PRIME) == 0);
            bits = 0;
            for (int i = 0; i < 5; i++) {
                bits |= t0[i];
            }
        }
        while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new Field160Element(t0);
    }
}
