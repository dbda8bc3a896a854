package unnamed;

import java.math.BigInteger;
import java.util.Hashtable;

/**
 * A point of a curve: x, y and the Z coordinates of the curve's coordinate system. The point at
 * infinity has no x and y.
 */
public abstract class CurvePoint5 {
    public static final FieldElement[] EMPTY_ZS = new FieldElement[0];

    public final Curve2 curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;
    public Hashtable<String, Countable> precomp;

    protected CurvePoint5(Curve2 curve, FieldElement x, FieldElement y) {
        this(curve, x, y, initialZCoords(curve));
    }

    protected CurvePoint5(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    static FieldElement[] initialZCoords(Curve2 curve) {
        int coord = curve == null ? 0 : curve.coordinateSystem;
        if (coord == 0 || coord == 5) {
            return EMPTY_ZS;
        }
        FieldElement one = curve.fromBigInteger(CurveConstants.ONE);
        switch (coord) {
            case 3:
                return new FieldElement[]{one, one, one};
            case 4:
                return new FieldElement[]{one, curve.coefficientA};
            default:
                return new FieldElement[]{one};
        }
    }

    public abstract CurvePoint5 add(CurvePoint5 other);

    public abstract CurvePoint5 negate();

    public abstract CurvePoint5 twice();

    public boolean isInfinity() {
        return x == null || y == null || (zs.length > 0 && zs[0].isZero());
    }

    public FieldElement getYCoord() {
        return y;
    }

    public FieldElement getZCoord() {
        return zs.length > 0 ? zs[0] : null;
    }

    /** The same point with Z one (affine x and y), or this point where that is already so. */
    public CurvePoint5 normalize() {
        if (isInfinity()) {
            return this;
        }
        int coord = curve == null ? 0 : curve.coordinateSystem;
        if (coord == 0 || coord == 5) {
            return this;
        }
        FieldElement z = zs[0];
        if (z.isOne()) {
            return this;
        }
        FieldElement zInv = z.invert();
        switch (coord) {
            case 1:
            case 6:
                return curve.createPoint(x.multiply(zInv), y.multiply(zInv));
            case 2:
            case 3:
            case 4: {
                FieldElement zInv2 = zInv.square();
                return curve.createPoint(x.multiply(zInv2), y.multiply(zInv2.multiply(zInv)));
            }
            default:
                throw new IllegalStateException("not a projective coordinate system");
        }
    }

    /**
     * Whether the point lies on its prime-field curve: the affine x and y satisfy
     * y² = x³ + a·x + b. The point at infinity passes. (StateFilter's first check; the binary-field
     * form of this check is not in this copy.)
     */
    public boolean passesPrimary() {
        CurvePoint5 p = normalize();
        if (p.isInfinity()) {
            return true;
        }
        if (curve instanceof BinaryCurveBase) {
            throw new IllegalStateException("binary-field curve equation check is not in this copy");
        }
        FieldElement lhs = p.y.square();
        FieldElement rhs = p.x.square().add(curve.coefficientA).multiply(p.x).add(curve.coefficientB);
        return lhs.toBigInteger().equals(rhs.toBigInteger());
    }

    /**
     * Whether the point lies in the curve's prime-order subgroup: always with cofactor one or an
     * unknown order, else the order times the point must be the point at infinity. (StateFilter's
     * second check.)
     */
    public boolean passesSecondary() {
        BigInteger n = curve.order;
        if (BigInteger.ONE.equals(curve.cofactor) || n == null) {
            return true;
        }
        CurvePoint5 sum = curve.getInfinity();
        for (int i = n.bitLength() - 1; i >= 0; i--) {
            sum = sum.isInfinity() ? sum : sum.twice();
            if (n.testBit(i)) {
                sum = sum.isInfinity() ? this : sum.add(this);
            }
        }
        return sum.isInfinity();
    }
}
