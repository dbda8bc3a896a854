package unnamed;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * An elliptic curve over a finite field: its coefficients a and b, the order of its base point's
 * group and the cofactor, and the coordinate system its points are kept in (0 affine,
 * 1 homogeneous, 2 Jacobian, 3 Jacobian-Chudnovsky, 4 Jacobian-modified, 5 lambda-affine,
 * 6 lambda-projective).
 */
public abstract class Curve2 {
    public FieldElement coefficientA;
    public FieldElement coefficientB;
    public BigInteger order;
    public BigInteger cofactor;
    public int coordinateSystem = 0;

    public abstract Curve2 cloneCurve();

    /** A point with the given coordinates in this curve's coordinate system, not checked. */
    public abstract CurvePoint5 createPoint(FieldElement x, FieldElement y);

    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract int getFieldSize();

    public abstract CurvePoint5 getInfinity();

    public boolean supportsCoordinateSystem(int coord) {
        return coord == 0;
    }

    /** Hands the point's precomputed data of that name to factory and keeps what it answers. */
    public void setPrecomp(CurvePoint5 point, String name, PrecompFactory factory) {
        synchronized (point) {
            Hashtable<String, Countable> table = point.precomp;
            if (table == null) {
                table = new Hashtable<>(4);
                point.precomp = table;
            }
            Countable existing = table.get(name);
            Countable result = factory.apply(existing);
            if (result != existing) {
                table.put(name, result);
            }
        }
    }

    /**
     * The point of an encoding: one zero byte for the point at infinity, or 0x04 followed by x and y,
     * each of the field's byte length.
     */
    public CurvePoint5 decodePoint(byte[] encoded) {
        int length = (getFieldSize() + 7) / 8;
        switch (encoded[0]) {
            case 0x00:
                return getInfinity();
            case 0x04:
                BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, 1 + length));
                BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, 1 + length, 1 + 2 * length));
                return createPoint(fromBigInteger(x), fromBigInteger(y));
            default:
                throw new IllegalArgumentException("Invalid point encoding 0x" + Integer.toString(encoded[0] & 0xff, 16));
        }
    }

    /** A curve y² = x³ + ax + b over the integers modulo the prime q, from its parameters. */
    public static final class Params extends PrimeCurveBase {
        public final JacobianPointFp infinity;
        /** Bouncy Castle's curve over the same field: it makes the field elements. */
        private final org.bouncycastle.math.ec.ECCurve.Fp field;

        public Params(BigInteger q, BigInteger a, BigInteger b, BigInteger order, BigInteger cofactor, boolean isInternal) {
            super(q);
            this.field = new org.bouncycastle.math.ec.ECCurve.Fp(q, a, b, order, cofactor);
            this.infinity = new JacobianPointFp(this, null, null);
            this.coefficientA = fromBigInteger(a);
            this.coefficientB = fromBigInteger(b);
            this.order = order;
            this.cofactor = cofactor;
            this.coordinateSystem = 2;
        }

        @Override
        public Curve2 cloneCurve() {
            return new Params(q, coefficientA.toBigInteger(), coefficientB.toBigInteger(), order, cofactor, true);
        }

        @Override
        public CurvePoint5 createPoint(FieldElement x, FieldElement y) {
            return new JacobianPointFp(this, x, y);
        }

        @Override
        public FieldElement fromBigInteger(BigInteger x) {
            return new FpFieldElement(field.fromBigInteger(x));
        }

        @Override
        public int getFieldSize() {
            return q.bitLength();
        }

        @Override
        public CurvePoint5 getInfinity() {
            return infinity;
        }

        @Override
        public boolean supportsCoordinateSystem(int coord) {
            return coord == 2;
        }

        @Override
        public FieldElement randomFieldElement(java.security.SecureRandom random) {
            return fromBigInteger(org.bouncycastle.util.BigIntegers.createRandomInRange(BigInteger.ZERO, q.subtract(BigInteger.ONE), random));
        }
    }
}
