/*
 * Elliptic curve over the prime field SecP192R1FieldElement.Q, built for the generic
 * PrimeCurveBase arithmetic. The constructor fixes the coefficients, order and cofactor, and the
 * factory methods build SecP192R1FieldElement values and Sect131Point points. Each instance owns
 * one point at infinity, which every getInfinity call shares, and the curve accepts coordinate
 * system 2 alone.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Pack;

public final class Curve192 extends PrimeCurveBase {
    public final Sect131Point infinity = new Sect131Point(this, null, null);
    public static final BigInteger prime = SecP192R1FieldElement.Q;

    static {
        new SecP192R1FieldElement(CurveConstants.INITIAL);
    }

    public Curve192() {
        super(prime);
        BigInteger bigInteger = new BigInteger(1, HexDecoder.decodeHex(""));
        coefficientA = new SecP192R1FieldElement(bigInteger);
        bigInteger = new BigInteger(1, HexDecoder.decodeHex(""));
        coefficientB = new SecP192R1FieldElement(bigInteger);
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        // Cofactor 1 means the group order counts every point on the curve.
        cofactor = BigInteger.valueOf(1L);
        // Must match supportsCoordinateSystem, which accepts 2 alone.
        coordinateSystem = 2;
    }

    @Override
    public final Curve2 cloneCurve() {
        return new Curve192();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new Sect131Point(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecP192R1FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return infinity;
    }

    // Draws random words below the field prime until a non-zero value comes up.
    @Override
    public final FieldElement randomFieldElement(SecureRandom secureRandom) {
        byte[] byArray;
        // Six 32-bit words hold 192 bits, filled from 24 random bytes.
        int[] nArray = new int[6];
        int n;
        do {
            byArray = new byte[24];
            do {
                secureRandom.nextBytes(byArray);
                Pack.littleEndianToInt(byArray, 0, nArray, 0, 6);
            } while (Nat.lessThan(6, nArray, SecP192R1FieldMath.P) == 0);
            n = 0;
            for (int i = 0; i < 6; ++i) {
                n |= nArray[i];
            }
        } while ((n >>> 1 | n & 1) - 1 >> 31 != 0);
        return new SecP192R1FieldElement(nArray);
    }

    @Override
    public final boolean supportsCoordinateSystem(int n) {
        return n == 2;
    }
}
