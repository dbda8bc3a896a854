/*
 * Defines a curve over the prime field given by Field224K1Element.MODULUS, with coefficients a = 0
 * and b = 5 and cofactor 1, on top of PrimeCurveBase. Field elements are Field224K1Element values
 * held as seven 32-bit words. Points are JacobianPointK1, and one point with null coordinates
 * serves as the point at infinity. The constructor sets coordinate system 2, the only one
 * supportsCoordinateSystem accepts.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Pack;

public final class F2mCurve extends PrimeCurveBase {
    public static final BigInteger fieldOrder = Field224K1Element.MODULUS;
    /**
     * There is one per curve instance, and getInfinity always returns this same object.
     */
    public final JacobianPointK1 infinity = new JacobianPointK1(this, null, null);

    static {
        new Field224K1Element(BigIntegerConstants.ONE);
    }

    public F2mCurve() {
        super(fieldOrder);
        this.coefficientA = new Field224K1Element(BigIntegerConstants.ZERO);
        this.coefficientB = new Field224K1Element(BigInteger.valueOf(5L));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final Curve2 cloneCurve() {
        // Returns a new curve rather than this one, so each copy has its own infinity point.
        return new F2mCurve();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new JacobianPointK1(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Field224K1Element(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return fieldOrder.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] iArr = new int[7];
        int[] p = Nat224.fromBigInteger(fieldOrder);
        int i;
        // rejection sampling: redraw on a rejected comparison with the modulus or an all-zero value
        do {
            byte[] bArr = new byte[28];
            // 28 bytes fill exactly seven little-endian 32-bit words, the width Nat224 uses for
            // the modulus, and a draw is repeated until it is below the modulus.
            do {
                secureRandom.nextBytes(bArr);
                Pack.littleEndianToInt(bArr, 0, iArr, 0, 7);
            } while (Nat.lessThan(7, iArr, p) == 0);
            // i holds the OR of all words, so it is zero only for an all-zero draw. Then (i >>> 1
            // | i & 1) - 1 is negative only in that case: i = 0 gives -1 >> 31 = -1 and a redraw,
            // while i = 0x80000000 gives 0x3FFFFFFF and is accepted. Results therefore lie in
            // 1..p-1.
            i = 0;
            for (int i2 = 0; i2 < 7; i2++) {
                i |= iArr[i2];
            }
        } while (((i >>> 1) | (i & 1)) - 1 >> 31 != 0);
        return new Field224K1Element(iArr);
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
