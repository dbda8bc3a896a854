package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class BinaryKoblitzCurve extends AbstractFieldElement {

    public static final BigInteger q = Prime224FieldElement.MODULUS;
    public final Prime224Point infinity;

    static {
        new Prime224FieldElement(CurveConstants.AFFINE_Z);
    }

    @Override
    public final CurveFactory newCurve() {
        return new BinaryKoblitzCurve();
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    public BinaryKoblitzCurve() {
        super(q);
        this.infinity = new Prime224Point(this, null, null);
        BigInteger a = new BigInteger(1, HexDecoder.decodeHex(""));
        this.zero = new Prime224FieldElement(a);
        BigInteger b = new BigInteger(1, HexDecoder.decodeHex(""));
        this.one = new Prime224FieldElement(b);
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateDimension = 2;
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
        return new Prime224Point(this, x, y);
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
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
        int leading;
        do {
            byte[] bytes = new byte[28];
            do {
                random.nextBytes(bytes);
                BigIntegers.decodeInts(bytes, original, 7);
            } while (BigIntegers.lessThan(7, original, Ints.ORDER_WORDS) == 0);

            leading = 0;
            for (int i = 0; i < 7; ++i) {
                leading |= original[i];
            }
        } while ((leading = leading >>> 1 | leading & 1) - 1 >> 31 != 0);
        return new Prime224FieldElement(original);
    }
}
