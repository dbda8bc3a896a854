/*
 * Describes a binary-field elliptic curve of field size 409 with coefficient A equal to 1,
 * cofactor 2 and one coordinate system, 6. It creates BinaryPoint instances and
 * SecT409FieldElement values on this curve.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect409Curve extends BinaryCurveBase {
    public final BinaryPoint infinity;

    static {
        new SecT409FieldElement(BigIntegerConstants.ONE);
    }

    public Sect409Curve() {
        super(409, 87, 0, 0);
        // A point with null coordinates serves as the curve's point at infinity; getInfinity
        // always returns this one instance.
        this.infinity = new BinaryPoint(this, null, null);
        BigInteger bigInteger = BigInteger.valueOf(1L);
        this.coefficientA = new SecT409FieldElement(bigInteger);
        BigInteger bigInteger2 = new BigInteger(1, HexDecoder.decodeHex(""));
        this.coefficientB = new SecT409FieldElement(bigInteger2);
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve2 cloneCurve() {
        // Returns a newly built curve with the same fixed parameters instead of copying fields.
        return new Sect409Curve();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new BinaryPoint(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecT409FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        // Only coordinate system 6, the one set in the constructor, is accepted.
        return i == 6;
    }
}
