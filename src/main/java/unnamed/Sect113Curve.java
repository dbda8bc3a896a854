/*
 * Binary-field curve of field size 113. Its infinity point, coefficients, order and cofactor are
 * set once in the constructor, while points and field elements are built as CurvePoint2 and
 * Sect113Element.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect113Curve extends BinaryCurveBase
{
    public final CurvePoint2 infinity;

    static
    {
        new Sect113Element(CurveConstants.ONE);
    }

    public Sect113Curve()
    {
        super(113, 9, 0, 0);

        // One infinity object with null coordinates is made per curve and returned by every
        // getInfinity call.
        this.infinity = new CurvePoint2(this, null, null);

        this.coefficientA = new Sect113Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coefficientB = new Sect113Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(0x02);

        // The only coordinate system this curve supports: supportsCoordinateSystem accepts 6 and
        // nothing else.
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve2 cloneCurve()
    {
        // Returns a newly constructed curve instead of sharing this one's fields.
        return new Sect113Curve();
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord)
    {
        switch (coord)
        {
        case 6:
            return true;
        default:
            return false;
        }
    }

    @Override
    public final int getFieldSize()
    {
        return 113;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        return new Sect113Element(x);
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y)
    {
        return new CurvePoint2(this, x, y);
    }

    @Override
    public final CurvePoint5 getInfinity()
    {
        return infinity;
    }
}
