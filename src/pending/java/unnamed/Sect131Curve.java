package unnamed;

import java.math.BigInteger;

public final class Sect131Curve extends Base64Codec {
    public final T131Point infinity = new T131Point(this, null, null);

    static {
        new T131FieldElement(CurveConstants.ONE);
    }

    public Sect131Curve() {
        super(131, 2, 3, 8);
        BigInteger coefficientA = new BigInteger(1, HexStrings.decode(""));
        coeffA = new T131FieldElement(coefficientA);
        BigInteger coefficientB = new BigInteger(1, HexStrings.decode(""));
        coeffB = new T131FieldElement(coefficientB);
        order = new BigInteger(1, HexStrings.decode(""));
        cofactor = BigInteger.valueOf(2L);
        coordinateSystem = 6;
    }

    @Override
    public final Curve2 createCurve() { return new Sect131Curve(); }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new T131Point(this, fieldElement, fieldElement2); }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) { return new T131FieldElement(bigInteger); }

    @Override
    public final int getFieldSize() { return 131; }

    @Override
    public final CurvePoint5 getInfinity() { return infinity; }

    @Override
    public final boolean supportsCoordinateSystem(int i) { return i == 6; }
}
