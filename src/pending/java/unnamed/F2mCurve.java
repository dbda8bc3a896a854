package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class F2mCurve extends AbstractFieldElement {
    public static final BigInteger fieldOrder = BinaryFieldElement.MODULUS;
    public final BinaryPoint infinity = new BinaryPoint(this, null, null);

    static {
        new BinaryFieldElement(BigIntegerConstants.ONE);
    }

    public F2mCurve() {
        super(fieldOrder);
        this.coefficientA = new BinaryFieldElement(BigIntegerConstants.ZERO);
        this.coefficientB = new BinaryFieldElement(BigInteger.valueOf(5L));
        this.cofactor = new BigInteger(1, HexUtil.decodeHex(""));
        this.order = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final CurveFactory cloneCurve() {
        return new F2mCurve();
    }

    @Override
    public final CurvePoint createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new BinaryPoint(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new BinaryFieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return fieldOrder.bitLength();
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] iArr = new int[7];
        int i;
        // rejection sampling: redraw on a rejected comparison with the modulus or an all-zero value
        do {
            byte[] bArr = new byte[28];
            do {
                secureRandom.nextBytes(bArr);
                WordUtil.decodeToWords(bArr, iArr, 7);
            } while (WordUtil.compareWords(7, iArr, FieldArithmetic.MODULUS_WORDS) == 0);
            i = 0;
            for (int i2 = 0; i2 < 7; i2++) {
                i |= iArr[i2];
            }
        } while (((i >>> 1) | (i & 1)) - 1 >> 31 != 0);
        return new BinaryFieldElement(iArr);
    }

    @Override
    public final boolean isTrinomial(int i) {
        return i == 2;
    }
}
