/*
 * Doubles a Jacobian point for any curve coefficient a, read from curve.coefficientA, and builds
 * results of this same class through newPoint.
 */
package unnamed;

/** A Jacobian point of a prime curve with any coefficient a (Curve2.Params). */
public final class JacobianPointFp extends JacobianPoint {
    public JacobianPointFp(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public JacobianPointFp(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint5 newPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new JacobianPointFp(curve, x, y, zs);
    }

    @Override
    public CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        // A y of zero marks a point of order two, whose double is infinity.
        if (y.isZero()) {
            return curve.getInfinity();
        }
        FieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement ySquared = y.square();
        FieldElement t = ySquared.square();
        // m = 3x² + a z⁴
        FieldElement xSquared = x.square();
        FieldElement m = xSquared.add(xSquared).add(xSquared);
        FieldElement a = curve.coefficientA;
        // With a zero the a·z⁴ term drops out, and with z one it is just a; for example, z = 2
        // adds a·16.
        if (!a.isZero()) {
            m = m.add(z1IsOne ? a : a.multiply(z1.square().square()));
        }
        FieldElement s = x.multiply(ySquared);
        s = s.add(s);
        s = s.add(s);
        FieldElement t8 = t.add(t);
        t8 = t8.add(t8);
        t8 = t8.add(t8);
        // x3 = m² − 8xy², y3 = m(4xy² − x3) − 8y⁴ and z3 = 2yz, as for the other point kinds; only
        // m differs.
        FieldElement x3 = m.square().subtract(s.add(s));
        FieldElement y3 = s.subtract(x3).multiply(m).subtract(t8);
        FieldElement z3 = y.add(y);
        if (!z1IsOne) {
            z3 = z3.multiply(z1);
        }
        return newPoint(x3, y3, new FieldElement[]{z3});
    }
}
