package unnamed;

import java.math.BigInteger;

public final class Sect283K1Curve extends BaseCurve {
    public final Sect283Point infinity = new Sect283Point(this, null, null);

    static {
        new Sect283FieldElement(BigIntegerConstants.ONE);
    }

    public Sect283K1Curve() {
        super(283, 5, 7, 12);
        this.coefficientA = new Sect283FieldElement(BigInteger.valueOf(1L));
        this.coefficientB = new Sect283FieldElement(new BigInteger(1, HexUtil.decodeHex("")));
        this.cofactor = new BigInteger(1, HexUtil.decodeHex(""));
        this.order = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }

    @Override
    public final CurveFactory cloneCurve() {
        return new Sect283K1Curve();
    }

    @Override
    public final CurvePoint createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new Sect283Point(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Sect283FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 283;
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean isTrinomial(int i) {
        return i == 6;
    }
}
