/*
 * Defines a prime-field curve whose elements are Field160Element values held in five 32-bit words
 * and whose points are JacobianPointA3 instances. It uses coordinate system 2, the only one it
 * supports. The constructor sets the coefficients, the order and a cofactor of 1.
 * randomFieldElement picks nonzero elements below the prime by rejecting unsuitable candidates.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Pack;

public final class Curve extends PrimeCurveBase
{
    public static final BigInteger prime = Field160Element.ORDER;

    static
    {
        new Field160Element(CurveConstants.ONE);
    }

    /**
     * A shared point at infinity, built with null coordinates and returned by getInfinity.
     */
    public final JacobianPointA3 infinity = new JacobianPointA3(this, null, null);

    public Curve()
    {
        super(prime);

        this.coefficientA = new Field160Element(new BigInteger(1, HexDecoder.decodeHex("")));
        this.coefficientB = new Field160Element(new BigInteger(1, HexDecoder.decodeHex("")));

        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord)
    {
        return coord == 2;
    }

    @Override
    public final Curve2 cloneCurve()
    {
        // Cloning builds a fresh curve from the same fixed parameters.
        return new Curve();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y)
    {
        return new JacobianPointA3(this, x, y);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        return new Field160Element(x);
    }

    @Override
    public final int getFieldSize()
    {
        return prime.bitLength();
    }

    @Override
    public final CurvePoint5 getInfinity()
    {
        return infinity;
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom r) {
        int[] t0 = new int[5];
        int bits;
        // draw words below the prime, retrying while all of them are zero
        do {
            byte[] bb = new byte[20];
            do {
                r.nextBytes(bb);
                // Twenty random bytes are read as five little-endian 32-bit words, and a candidate
                // that is not below P is drawn again.
                Pack.littleEndianToInt(bb, 0, t0, 0, 5);
            }
            while (Nat.lessThan(5, t0, SecP160R2FieldMath.P) == 0);
            bits = 0;
            for (int i = 0; i < 5; i++) {
                bits |= t0[i];
            }
        }
        while ((bits >>> 1 | bits & 1) - 1 >> 31 != 0);
        return new Field160Element(t0);
    }
}
