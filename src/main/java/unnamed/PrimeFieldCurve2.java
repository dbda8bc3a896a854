/*
 * Describes a curve over a prime field whose size is the bit length of PrimeFieldElement.ORDER,
 * with coefficient a zero, b three, cofactor 1 and coordinate system 2. Elements come from
 * PrimeFieldElement and points from CurvePoint3. randomFieldElement draws 192-bit values,
 * redrawing until one is below SecP192K1FieldMath.P and not zero.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Pack;

public final class PrimeFieldCurve2 extends PrimeCurveBase {
    public static final BigInteger curveOrder = PrimeFieldElement.ORDER;

    public final CurvePoint3 infinity;

    static {
        new PrimeFieldElement(CurveConstants.ONE);
    }

    @Override
    public final int getFieldSize() {
        return curveOrder.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        return new PrimeFieldElement(value);
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateType) {
        return coordinateType == 2;
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
        return new CurvePoint3(this, x, y);
    }

    @Override
    public final Curve2 cloneCurve() {
        return new PrimeFieldCurve2();
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom secureRandom) {
        // Six 32-bit limbs hold the 24 random bytes, read little-endian with limb 0 lowest.
        int[] rLimbs = new int[6];
        while (true) {
            byte[] value = new byte[24];
            while (true) {
                secureRandom.nextBytes(value);
                Pack.littleEndianToInt(value, 0, rLimbs, 0, 6);
                // Nat.lessThan returns nonzero when the limbs are below P; values at or above P
                // are redrawn rather than reduced, which keeps the draw uniform.
                if (Nat.lessThan(6, rLimbs, SecP192K1FieldMath.P) != 0) {
                    break;
                }
            }

            int acc = 0;
            for (int i = 0; i < 6; ++i) {
                acc |= rLimbs[i];
            }
            // Folds the OR of all limbs into a nonnegative int that is 0 only if every limb is 0.
            // Without it, an OR of 0x80000001 would give acc - 1 = 0x80000000, and the shift would
            // wrongly give -1; after folding, acc 0 gives -1 and any other value gives 0.
            acc = (acc & 1) | (acc >>> 1);
            // Retry while every limb is zero
            if (((acc - 1) >> 31) == 0) {
                return new PrimeFieldElement(rLimbs);
            }
        }
    }

    public PrimeFieldCurve2() {
        super(curveOrder);
        this.infinity = new CurvePoint3(this, null, null);
        this.coefficientA = new PrimeFieldElement(CurveConstants.ZERO);
        this.coefficientB = new PrimeFieldElement(BigInteger.valueOf(3L));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }
}
