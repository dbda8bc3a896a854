/*
 * Defines a short-Weierstrass-style curve over the prime field with modulus
 * Prime224FieldElement.MODULUS. The constructor sets the coefficients, order, cofactor 1 and a
 * single coordinate system, and points are created as JacobianPointA3. randomFieldElement draws
 * uniform nonzero elements below the modulus by rejection sampling.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Pack;

public final class BinaryKoblitzCurve extends PrimeCurveBase {

    /**
     * The bit length of this modulus is also the value getFieldSize returns.
     */
    public static final BigInteger q = Prime224FieldElement.MODULUS;
    public final JacobianPointA3 infinity;

    static {
        // The element is built and discarded, so the only effect here is that Prime224FieldElement
        // is loaded and initialized with this class.
        new Prime224FieldElement(CurveConstants.AFFINE_Z);
    }

    @Override
    public final Curve2 cloneCurve() {
        return new BinaryKoblitzCurve();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    public BinaryKoblitzCurve() {
        super(q);
        // The point at infinity is made with null coordinates and shared by all callers of
        // getInfinity.
        this.infinity = new JacobianPointA3(this, null, null);
        BigInteger a = new BigInteger(1, HexDecoder.decodeHex(""));
        this.coefficientA = new Prime224FieldElement(a);
        BigInteger b = new BigInteger(1, HexDecoder.decodeHex(""));
        this.coefficientB = new Prime224FieldElement(b);
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
        return new JacobianPointA3(this, x, y);
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        // Only coordinate system 2 is accepted, matching the value set in the constructor.
        return coordinateSystem == 2;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        return new Prime224FieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        return q.bitLength();
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom random) {
        int[] original = new int[7];
        int[] p = Nat224.fromBigInteger(q);
        int leading;
        do {
            // Twenty-eight bytes fill exactly seven 32-bit words, read little-endian.
            byte[] bytes = new byte[28];
            do {
                random.nextBytes(bytes);
                Pack.littleEndianToInt(bytes, 0, original, 0, 7);
            } while (Nat.lessThan(7, original, p) == 0);

            leading = 0;
            for (int i = 0; i < 7; ++i) {
                leading |= original[i];
            }
        } while ((leading = leading >>> 1 | leading & 1) - 1 >> 31 != 0);
        return new Prime224FieldElement(original);
    }
}
