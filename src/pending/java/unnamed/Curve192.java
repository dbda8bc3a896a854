package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class Curve192 extends AbstractFieldElement {
    public final Sect131Point infinity = new Sect131Point(this, null, null);
    public static final BigInteger order = Curve192FieldElement.Q;

    static {
        new Curve192FieldElement(CurveConstants.INITIAL);
    }

    public Curve192() {
        super(order);
        BigInteger bigInteger = new BigInteger(1, HexDecoder.decodeHex(""));
        curveA = new Curve192FieldElement(bigInteger);
        bigInteger = new BigInteger(1, HexDecoder.decodeHex(""));
        curveB = new Curve192FieldElement(bigInteger);
        subgroupOrder = new BigInteger(1, HexDecoder.decodeHex(""));
        cofactor = BigInteger.valueOf(1L);
        coordinateSystem = 2;
    }

    @Override
    public final Curve2 copy() {
        return new Curve192();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new Sect131Point(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement createFieldElement(BigInteger bigInteger) {
        return new Curve192FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return infinity;
    }

    // Draws random words below the field prime until a non-zero value comes up.
    @Override
    public final FieldElement randomFieldElement(SecureRandom secureRandom) {
        byte[] byArray;
        int[] nArray = new int[6];
        int n;
        do {
            byArray = new byte[24];
            do {
                secureRandom.nextBytes(byArray);
                IntArrayMath.bytesToWords(byArray, nArray, 6);
            } while (IntArrayMath.compareWords(6, nArray, SecP192R1FieldMath.P) == 0);
            n = 0;
            for (int i = 0; i < 6; ++i) {
                n |= nArray[i];
            }
        } while ((n >>> 1 | n & 1) - 1 >> 31 != 0);
        return new Curve192FieldElement(nArray);
    }

    @Override
    public final boolean supportsCoordinateSystem(int n) {
        return n == 2;
    }
}
