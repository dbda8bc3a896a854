/*
 * Describes a binary-field curve of field size 409 whose elements are SecT409FieldElement. It has
 * coefficient a = 0, b = 1 and cofactor 4, and accepts only coordinate system 6. Points, including
 * the shared point at infinity, are EllipticCurvePoint instances.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryKoblitzCurve409 extends BinaryCurveBase {
    /**
     * The point at infinity has null coordinates and one instance serves every getInfinity call.
     */
    public final EllipticCurvePoint infinity = new EllipticCurvePoint(this, null, null);

    static {
        // Building and discarding this element loads and initializes SecT409FieldElement along
        // with the curve class.
        new SecT409FieldElement(CurveConstants.AFFINE_Z);
    }

    public BinaryKoblitzCurve409() {
        super(409, 87, 0, 0);

        BigInteger bigInteger = BigInteger.valueOf(0L);
        this.coefficientA = new SecT409FieldElement(bigInteger);
        BigInteger bigInteger2 = BigInteger.valueOf(1L);
        this.coefficientB = new SecT409FieldElement(bigInteger2);
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(4L);
        this.coordinateSystem = 6;
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
        return new EllipticCurvePoint(this, x, y);
    }

    @Override
    public final Curve2 cloneCurve() {
        return new BinaryKoblitzCurve409();
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        return new SecT409FieldElement(x);
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 6;
    }
}
