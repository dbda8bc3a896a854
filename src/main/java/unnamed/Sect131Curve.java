/*
 * A binary-field curve of size 131: the base gets 131 with terms 2, 3 and 8, the cofactor is 2 and
 * the coordinate system is 6. It makes SecT131FieldElement values from BigIntegers and F2mPoint
 * points.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect131Curve extends BinaryCurveBase {
    /**
     * A point with null coordinates, made once per curve and returned by getInfinity().
     */
    public final F2mPoint infinity = new F2mPoint(this, null, null);

    static {
        new SecT131FieldElement(CurveConstants.ONE);
    }

    public Sect131Curve() {
        super(131, 2, 3, 8);
        BigInteger coefficientA = new BigInteger(1, HexDecoder.decodeHex(""));
        this.coefficientA = new SecT131FieldElement(coefficientA);
        BigInteger coefficientB = new BigInteger(1, HexDecoder.decodeHex(""));
        this.coefficientB = new SecT131FieldElement(coefficientB);
        order = new BigInteger(1, HexDecoder.decodeHex(""));
        cofactor = BigInteger.valueOf(2L);
        coordinateSystem = 6;
    }

    @Override
    public final Curve2 cloneCurve() { return new Sect131Curve(); }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new F2mPoint(this, fieldElement, fieldElement2); }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) { return new SecT131FieldElement(bigInteger); }

    @Override
    public final int getFieldSize() { return 131; }

    @Override
    public final CurvePoint5 getInfinity() { return infinity; }

    /**
     * Only coordinate system 6, the one set in the constructor, is reported as supported.
     */
    @Override
    public final boolean supportsCoordinateSystem(int i) { return i == 6; }
}
