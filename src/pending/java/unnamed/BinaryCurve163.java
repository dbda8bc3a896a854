package unnamed;

import java.math.BigInteger;

public final class BinaryCurve163 extends BaseCurve {
    public final Sect571Point infinityPoint = new Sect571Point(this, null, null);

    public BinaryCurve163() {
        super(163, 3, 6, 7);
        this.coeffA = new BinaryField163Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coeffB = new BinaryField163Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(2);
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve2 copy() {
        return new BinaryCurve163();
    }

    @Override
    public final CurvePoint5 createRawPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new Sect571Point(this, fieldElement, fieldElement2);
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
