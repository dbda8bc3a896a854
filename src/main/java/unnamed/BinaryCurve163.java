/*
 * Defines a binary-field elliptic curve over a 163-bit field. The constructor sets the
 * coefficients, order, cofactor and the one coordinate system used, and the factory methods create
 * BinaryField163Element values and BinaryPoint points bound to this curve. Each curve instance
 * holds one infinity point with null coordinates and returns it from getInfinity.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryCurve163 extends BinaryCurveBase {
    public final BinaryPoint infinityPoint = new BinaryPoint(this, null, null);

    public BinaryCurve163() {
        super(163, 3, 6, 7);
        this.coefficientA = new BinaryField163Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coefficientB = new BinaryField163Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        // Cofactor 2 means the curve's point count is twice the order set on the line above.
        this.cofactor = BigInteger.valueOf(2);
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve2 cloneCurve() {
        return new BinaryCurve163();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new BinaryPoint(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new BinaryField163Element(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 163;
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return infinityPoint;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        // Only coordinate system 6 is accepted, the same value the constructor assigns.
        if (i == 6) {
            return true;
        }
        return false;
    }

    static {
        BigInteger bigInteger = BigIntegerConstants.ONE;
        new BinaryField163Element(bigInteger);
    }
}
