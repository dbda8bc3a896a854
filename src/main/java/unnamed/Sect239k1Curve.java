/*
 * Defines a Koblitz binary curve over a 239-bit field. The constructor passes the field degree and
 * the reduction term 158 to the base. It then sets coefficient a to 0, b to 1, the group order and
 * cofactor 4. It selects coordinate system 6, the only one supportsCoordinateSystem accepts. Field
 * elements and points are built as the matching 239-bit types.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect239k1Curve extends BinaryCurveBase {
    static {
        new BinaryField239(BigIntegerConstants.ONE);
    }

    public final EllipticCurvePoint infinityPoint;

    @Override
    public final Curve2 cloneCurve() {
        return new Sect239k1Curve();
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new BinaryField239(bigInteger);
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new EllipticCurvePoint(this, fieldElement, fieldElement2);
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return infinityPoint;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        return coord == 6;
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    public Sect239k1Curve() {
        super(239, 158, 0, 0);
        // The point at infinity has null coordinates; one instance is made per curve and returned
        // by getInfinity.
        infinityPoint = new EllipticCurvePoint(this, null, null);
        coefficientA = new BinaryField239(BigInteger.valueOf(0L));
        coefficientB = new BinaryField239(BigInteger.valueOf(1L));
        order = new BigInteger(1, HexDecoder.decodeHex("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        cofactor = BigInteger.valueOf(4L);
        coordinateSystem = 6;
    }
}
