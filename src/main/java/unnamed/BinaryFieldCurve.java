/*
 * Describes a curve over a binary field of 113 bits: the constructor fills the inherited
 * coefficients, order, cofactor and coordinate system, and the overrides hand out field elements
 * and points on this curve. Field elements are Sect113Element instances and points are CurvePoint2
 * instances, and a single point with null coordinates serves as the infinity point.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryFieldCurve extends BinaryCurveBase {
    public final CurvePoint2 infinity;

    static {
        // Building and discarding one element makes Sect113Element initialize whenever this class
        // initializes.
        new Sect113Element(CurveConstants.ONE);
    }

    @Override
    public final int getFieldSize() {
        return 113;
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        return new Sect113Element(value);
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateType) {
        // Only type 6 is accepted, the same value the constructor stores as the coordinate system.
        return coordinateType == 6;
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
        return new CurvePoint2(this, x, y);
    }

    @Override
    public final Curve2 cloneCurve() {
        // Returns a new instance from the constructor, not a copy of this object's fields.
        return new BinaryFieldCurve();
    }

    public BinaryFieldCurve() {
        super(113,
                9,
                0,
                0);
        // Made once per curve; getInfinity returns this same object on every call.
        this.infinity = new CurvePoint2(this, null, null);
        this.coefficientA = new Sect113Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coefficientB = new Sect113Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }
}
