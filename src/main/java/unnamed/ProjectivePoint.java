/*
 * Curve point in projective form with one z coordinate, where the stored y is an intermediate
 * value and not the affine y. getYCoord derives the affine y as (y + x)·x, divided by z unless z
 * is one. negate, twice and add all short-circuit on infinity and on a zero x, and they return new
 * points without changing this one. add falls back to twice when both inputs match, and when the
 * other point has a zero x it normalizes this point and works in affine form.
 */
package unnamed;

public final class ProjectivePoint extends CurvePoint5 {

    public ProjectivePoint(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final FieldElement getYCoord() {
        // Infinity and a zero x both return the stored y untouched, skipping the derivation.
        if (isInfinity()) {
            return this.y;
        }
        FieldElement u = this.x;
        if (u.isZero()) {
            return this.y;
        }
        FieldElement y = this.y.add(u);
        FieldElement z = this.zs[0];
        // Skipping the divide when z is one avoids a field inversion; with z one the result is
        // just (y + x)·x.
        return z.isOne() ? y.multiply(u) : y.multiply(u).divide(z);
    }

    @Override
    public final CurvePoint5 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement u = this.x;
        // A point with zero x is returned as its own negation.
        if (u.isZero()) {
            return this;
        }
        FieldElement r = this.y;
        FieldElement z = this.zs[0];
        // Negation keeps x and z and adds z to the stored y; the new point's array holds the same
        // z element as this one.
        return new ProjectivePoint(this.curve, u, r.add(z), new FieldElement[]{z});
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement y = this.x;
        // Doubling a point whose x is zero yields infinity.
        if (y.isZero()) {
            return this.curve.getInfinity();
        }
        FieldElement y2 = this.zs[0];
        // isOne lets the later steps use y1 and z directly instead of multiplying or squaring by
        // one.
        boolean isOne = y2.isOne();
        FieldElement y1 = this.y;
        FieldElement t = isOne ? y1 : y1.multiply(y2);
        FieldElement z1Sq = isOne ? y2 : y2.square();
        // w is y1² + y1·z + z²; its square becomes the new x.
        FieldElement w = y1.square().add(t).add(z1Sq);
        // A zero w gives the point with zero x and y equal to the square root of the curve's
        // coefficient B, built without a z array.
        if (w.isZero()) {
            return new ProjectivePoint(this.curve, w, this.curve.coefficientB.sqrt());
        }
        FieldElement w2 = w.square();
        // The new z is w·z², and x is scaled by z before it enters squarePlusProduct when z is not
        // one.
        FieldElement s = isOne ? w : w.multiply(z1Sq);
        if (!isOne) {
            y = y.multiply(y2);
        }
        FieldElement y3 = y.squarePlusProduct(w, t).add(w2).add(s);
        return new ProjectivePoint(this.curve, w2, y3, new FieldElement[]{s});
    }

    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        FieldElement a;
        FieldElement b;
        // Infinity acts as the identity, so the other operand is returned as it is.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElement v = other.x;
        FieldElement u = this.x;
        // Two zero-x points sum to infinity; otherwise the operands are swapped so this point
        // becomes the other operand, which in ProjectivePoint.add reaches the v.isZero branch.
        if (u.isZero()) {
            return v.isZero() ? this.curve.getInfinity() : other.add(this);
        }
        FieldElement z1 = this.zs[0];
        FieldElement v1 = other.y;
        FieldElement z2 = other.getZCoord();
        boolean isOne = z1.isOne();
        // Each side's x and y are multiplied by the other side's z, which puts both points on a
        // common z without any division.
        if (!isOne) {
            a = v.multiply(z1);
            b = v1.multiply(z1);
        } else {
            a = v;
            b = v1;
        }
        boolean isOne2 = z2.isOne();
        FieldElement t = this.y;
        FieldElement y1;
        if (!isOne2) {
            u = u.multiply(z2);
            y1 = t.multiply(z2);
        } else {
            y1 = t;
        }
        FieldElement tMinusB = y1.add(b);
        FieldElement uMinusA = u.add(a);
        // Equal scaled x values mean the points are equal or opposite: a matching scaled y means
        // doubling, otherwise the sum is infinity.
        if (uMinusA.isZero()) {
            return tMinusB.isZero() ? twice() : this.curve.getInfinity();
        }
        FieldElement X1;
        FieldElement Y;
        FieldElement Z;
        if (v.isZero()) {
            // Other point has zero x: recompute from this point's normalized form.
            CurvePoint5 doubled = normalize();
            FieldElement u2 = doubled.x;
            FieldElement u3 = doubled.getYCoord();
            // In affine terms v2 = (this y + other.y) / this x, and the new x is v2² + v2 + this x
            // + 1.
            FieldElement v2 = u3.add(v1).divide(u2);
            FieldElement X3 = v2.square().add(v2).add(u2).addOne();
            // A zero new x yields the special point (0, √B), as in twice.
            if (X3.isZero()) {
                return new ProjectivePoint(this.curve, X3, this.curve.coefficientB.sqrt());
            }
            Y = v2.multiply(u2.add(X3)).add(X3).add(u3).divide(X3).add(X3);
            X1 = X3;
            // The result is already affine, so z is set to the field's one.
            Z = this.curve.fromBigInteger(BigIntegerConstants.ONE);
        } else {
            FieldElement uMinusA2 = uMinusA.square();
            FieldElement tu = tMinusB.multiply(u);
            FieldElement ta = tMinusB.multiply(a);
            // The new x is (y difference · u) · (y difference · a), all in the common-z scaling.
            X1 = tu.multiply(ta);
            if (X1.isZero()) {
                return new ProjectivePoint(this.curve, X1, this.curve.coefficientB.sqrt());
            }
            // The new z is the y difference times the squared x difference, times each input z
            // that is not one.
            FieldElement uMinusA4 = tMinusB.multiply(uMinusA2);
            if (!isOne2) {
                uMinusA4 = uMinusA4.multiply(z2);
            }
            Y = ta.add(uMinusA2).squarePlusProduct(uMinusA4, t.add(z1));
            Z = !isOne ? uMinusA4.multiply(z1) : uMinusA4;
        }
        return new ProjectivePoint(this.curve, X1, Y, new FieldElement[]{Z});
    }
}
