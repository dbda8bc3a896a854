package unnamed;

import java.math.BigInteger;

public final class Sect409Curve extends Base64Codec {
    public final BinaryPoint infinity;

    static {
        new SecT409FieldElement(BigIntegerConstants.ONE);
    }

    public Sect409Curve() {
        super(409, 87, 0, 0);
        this.infinity = new BinaryPoint(this, null, null);
        BigInteger bigInteger = BigInteger.valueOf(1L);
        this.curveA = new SecT409FieldElement(bigInteger);
        BigInteger bigInteger2 = new BigInteger(1, HexDecoder.decodeHex(""));
        this.curveB = new SecT409FieldElement(bigInteger2);
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }

    @Override // unnamed.Base64Codec
    public final Curve2 newCurve() {
        return new Sect409Curve();
    }

    @Override // unnamed.Base64Codec
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new BinaryPoint(this, fieldElement, fieldElement2);
    }

    @Override // unnamed.Base64Codec
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecT409FieldElement(bigInteger);
    }

    @Override // unnamed.Base64Codec
    public final int getFieldSize() {
        return 409;
    }

    @Override // unnamed.Base64Codec
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override // unnamed.Base64Codec
    public final boolean supportsCoordinate(int i) {
        return i == 6;
    }
}
