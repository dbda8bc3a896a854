/*
 * Describes an elliptic curve over the prime field whose modulus is Sm2P256FieldElement.MODULUS.
 * The constructor sets the coefficients, order and cofactor, and the curve produces
 * Sm2P256FieldElement values and CurvePoint4 points. Each instance creates its own infinity point,
 * which getInfinity returns. randomFieldElement draws uniform nonzero field elements by rejection
 * sampling.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Pack;

public final class BinaryFieldCurve2 extends PrimeCurveBase {
    public BinaryFieldCurve2() {
        // The value passed to the base class is the field modulus, not the group order, which is
        // set separately below.
        super(ORDER);
        BigInteger a;
        BigInteger b;
        a = new BigInteger(1, HexDecoder.decodeHex(""));
        coefficientA = new Sm2P256FieldElement(a);
        b = new BigInteger(1, HexDecoder.decodeHex(""));
        coefficientB = new Sm2P256FieldElement(b);
        order = new BigInteger(1, HexDecoder.decodeHex(""));
        cofactor = BigInteger.valueOf(1);
        coordinateSystem = 2;
    }

    @Override
    public final Curve2 cloneCurve() {
        return new BinaryFieldCurve2();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
        return new CurvePoint4(this, x, y);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Sm2P256FieldElement(bigInteger);
    }

    public static final BigInteger ORDER = Sm2P256FieldElement.MODULUS;

    static {
         new Sm2P256FieldElement(BigIntegerConstants.ONE);
    }

    public final CurvePoint4 infinity = new CurvePoint4(this, null, null);

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return infinity;
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom r) {
        int[] x = new int[8];
        byte[] bs = new byte[32];
        for (;;) {
            r.nextBytes(bs);
            // The 32 random bytes fill 8 little-endian 32-bit words, least significant word first.
            Pack.littleEndianToInt(bs, 0, x, 0, 8);
            // lessThan yields 1 only when x is below PRIME; values at or above it are redrawn
            // rather than reduced, which keeps the result uniform.
            int d = Nat.lessThan(8, x, Sm2P256FieldMath.PRIME);
            if (d == 0) {
                continue;
            }
            // Reject zero
            int a = 0;
            for (int i = 0; i < 8; ++i) {
                a |= x[i];
            }
            // The expression is -1 only for a = 0, since (0 - 1) >> 31 = -1; any nonzero a makes
            // the left part at least 1, so subtracting 1 stays nonnegative and the shift gives 0.
            if (((a >>> 1 | a & 1) - 1) >> 31 != 0) {
                continue;
            }
            return new Sm2P256FieldElement(x);
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        return coord == 2;
    }
}
