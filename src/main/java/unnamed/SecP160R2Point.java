package unnamed;

/**
 * A point of the secp160r2 curve (Curve) in Jacobian coordinates: x and y stand for x/z² and y/z³,
 * with the single z in zs. The curve's a is -3, which doubling uses.
 */
public final class SecP160R2Point extends CurvePoint5 {
    public SecP160R2Point(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public SecP160R2Point(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint5 add(CurvePoint5 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        if (this == other) {
            return twice();
        }
        FieldElement z1 = zs[0];
        FieldElement z2 = other.getZCoord();
        boolean z1IsOne = z1.isOne();
        boolean z2IsOne = z2.isOne();
        FieldElement u2 = other.x;
        FieldElement s2 = other.y;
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
        if (h.isZero()) {
            return r.isZero() ? twice() : curve.getInfinity();
        }
        FieldElement hSquared = h.square();
        FieldElement g = hSquared.multiply(h);
        FieldElement v = hSquared.multiply(u1);
        FieldElement x3 = r.square().subtract(g).subtract(v.add(v));
        FieldElement y3 = v.subtract(x3).multiply(r).subtract(s1.multiply(g));
        FieldElement z3 = h;
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        if (!z2IsOne) {
            z3 = z3.multiply(z2);
        }
        return new SecP160R2Point(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint5 negate() {
        return isInfinity() ? this : new SecP160R2Point(curve, x, y.negate(), zs);
    }

    @Override
    public CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        if (y.isZero()) {
            return curve.getInfinity();
        }
        FieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement ySquared = y.square();
        FieldElement t = ySquared.square();
        FieldElement z1Squared = z1IsOne ? z1 : z1.square();
        // m = 3 (x - z²)(x + z²), as a = -3
        FieldElement m = x.subtract(z1Squared).multiply(x.add(z1Squared));
        m = m.add(m).add(m);
        FieldElement s = x.multiply(ySquared);
        s = s.add(s);
        s = s.add(s);
        FieldElement t8 = t.add(t);
        t8 = t8.add(t8);
        t8 = t8.add(t8);
        FieldElement x3 = m.square().subtract(s.add(s));
        FieldElement y3 = s.subtract(x3).multiply(m).subtract(t8);
        FieldElement z3 = y.add(y);
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        return new SecP160R2Point(curve, x3, y3, new FieldElement[]{z3});
    }
}
