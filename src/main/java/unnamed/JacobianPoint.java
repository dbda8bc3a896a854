/*
 * Adds points of a prime curve kept in Jacobian form without any field inversion, and leaves
 * doubling and the building of result points to subclasses through twice and newPoint. add handles
 * infinity and equal inputs first, then brings both points to a shared scale and returns a point
 * whose z is h·z1·z2.
 */
package unnamed;

/**
 * A point of a prime curve in Jacobian coordinates: x and y stand for x/z² and y/z³, with the single
 * z in zs. Doubling depends on the curve's a, so each kind of curve has its subclass.
 */
public abstract class JacobianPoint extends CurvePoint5 {
    protected JacobianPoint(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    protected JacobianPoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // A shortcut: the same point would reach h = 0 and r = 0 below and be doubled anyway, so
        // this skips the scaling work.
        if (this == other) {
            return twice();
        }
        FieldElement z1 = zs[0];
        FieldElement z2 = other.getZCoord();
        boolean z1IsOne = z1.isOne();
        boolean z2IsOne = z2.isOne();
        FieldElement u2 = other.x;
        FieldElement s2 = other.y;
        // u2 = x2·z1² and s2 = y2·z1³ put the other point on this point's scale; a z of one skips
        // the multiplications.
        if (!z1IsOne) {
            FieldElement z1Squared = z1.square();
            u2 = u2.multiply(z1Squared);
            s2 = s2.multiply(z1Squared.multiply(z1));
        }
        FieldElement u1 = x;
        FieldElement s1 = y;
        if (!z2IsOne) {
            FieldElement z2Squared = z2.square();
            u1 = u1.multiply(z2Squared);
            s1 = s1.multiply(z2Squared.multiply(z2));
        }
        FieldElement h = u2.subtract(u1);
        FieldElement r = s2.subtract(s1);
        // Equal x in affine terms: equal y means the same point with a different z, so it is
        // doubled; otherwise the points are negatives of each other and the sum is infinity.
        if (h.isZero()) {
            return r.isZero() ? twice() : curve.getInfinity();
        }
        FieldElement hSquared = h.square();
        FieldElement g = hSquared.multiply(h);
        FieldElement v = hSquared.multiply(u1);
        // x3 = r² − h³ − 2·u1·h², and y3 = r(u1·h² − x3) − s1·h³.
        FieldElement x3 = r.square().subtract(g).subtract(v.add(v));
        FieldElement y3 = v.subtract(x3).multiply(r).subtract(s1.multiply(g));
        FieldElement z3 = h;
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        if (!z2IsOne) {
            z3 = z3.multiply(z2);
        }
        return newPoint(x3, y3, new FieldElement[]{z3});
    }

    @Override
    public final CurvePoint5 negate() {
        // Negation only flips y, and infinity is its own negative.
        return isInfinity() ? this : newPoint(x, y.negate(), zs);
    }

    public abstract CurvePoint5 newPoint(FieldElement x, FieldElement y, FieldElement[] zs);
}
