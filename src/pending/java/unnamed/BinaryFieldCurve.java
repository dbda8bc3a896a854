package unnamed;

import java.math.BigInteger;

public final class BinaryFieldCurve extends BinaryCurveBase {
    public final CurvePoint2 infinity;

    static {
        new BinaryFieldElement(CurveConstants.ONE);
    }

    @Override
    public final int getFieldSize() {
        return 113;
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        return new BinaryFieldElement(value);
    }

    @Override
    public final boolean supportsCoordinates(int coordinateType) {
        return coordinateType == 6;
    }

    @Override
    public final CurvePoint createPoint(FieldElement x, FieldElement y) {
        return new CurvePoint2(this, x, y);
    }

    @Override
    public final Curve2 copy() {
        return new BinaryFieldCurve();
    }

    public BinaryFieldCurve() {
        super(113,
                9,
                0,
                0);
        this.infinity = new CurvePoint2(this, null, null);
        this.coeffA = new BinaryFieldElement(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coeffB = new BinaryFieldElement(new BigInteger(1, HexDecoder.decodeHex("")));
        this.generator = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(2L);
        this.dimension = 6;
    }
}
