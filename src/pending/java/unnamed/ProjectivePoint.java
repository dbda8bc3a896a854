package unnamed;

public final class ProjectivePoint extends BaseCurve {

    public ProjectivePoint(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final FieldElement negate() {
        if (isInfinity()) {
            return this.y;
        }
        FieldElement u = this.x;
        if (u.isZero()) {
            return this.y;
        }
        FieldElement y = this.y.add(u);
        FieldElement z = this.zs[0];
        return z.isOne() ? y.multiply(u) : y.multiply(u).divide(z);
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement u = this.x;
        if (u.isZero()) {
            return this;
        }
        FieldElement r = this.y;
        FieldElement z = this.zs[0];
        return new ProjectivePoint(this.curve, u, r.add(z), new FieldElement[]{z});
    }

    @Override
    public final CurvePoint5 twicePlain() {
        if (isInfinity()) {
            return this;
        }
        FieldElement y = this.x;
        if (y.isZero()) {
            return this.curve.infinity();
        }
        FieldElement y2 = this.zs[0];
        boolean isOne = y2.isOne();
        FieldElement y1 = this.y;
        FieldElement t = isOne ? y1 : y1.multiply(y2);
        FieldElement z1Sq = isOne ? y2 : y2.square();
        FieldElement w = Helpers2.combine3(y1, t, z1Sq);
        if (w.isZero()) {
            return new ProjectivePoint(this.curve, w, this.curve.one.copy());
        }
        FieldElement w2 = w.square();
        FieldElement s = isOne ? w : w.multiply(z1Sq);
        if (!isOne) {
            y = y.multiply(y2);
        }
        FieldElement y3 = y.mulSub(w, t).add(w2).add(s);
        return new ProjectivePoint(this.curve, w2, y3, new FieldElement[]{s});
    }

    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        FieldElement a;
        FieldElement b;
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElement v = other.x;
        FieldElement u = this.x;
        if (u.isZero()) {
            return v.isZero() ? this.curve.infinity() : other.add(this);
        }
        FieldElement z1 = this.zs[0];
        FieldElement v1 = other.y;
        FieldElement z2 = other.zCoord();
        boolean isOne = z1.isOne();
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
        if (uMinusA.isZero()) {
            return tMinusB.isZero() ? twicePlain() : this.curve.infinity();
        }
        FieldElement X1;
        FieldElement Y;
        FieldElement Z;
        if (v.isZero()) {
            // Other point has zero x: recompute from this point's doubled form.
            CurvePoint5 doubled = doubled();
            FieldElement u2 = doubled.x;
            FieldElement u3 = doubled.negate();
            FieldElement v2 = u3.add(v1).divide(u2);
            FieldElement X3 = v2.square().add(v2).add(u2).negate();
            if (X3.isZero()) {
                return new ProjectivePoint(this.curve, X3, this.curve.one.copy());
            }
            Y = v2.multiply(u2.add(X3)).add(X3).add(u3).divide(X3).add(X3);
            X1 = X3;
            Z = this.curve.valueOf(BigIntegerConstants.ONE);
        } else {
            FieldElement uMinusA2 = uMinusA.square();
            FieldElement tu = tMinusB.multiply(u);
            FieldElement ta = tMinusB.multiply(a);
            X1 = tu.multiply(ta);
            if (X1.isZero()) {
                return new ProjectivePoint(this.curve, X1, this.curve.one.copy());
            }
            FieldElement uMinusA4 = tMinusB.multiply(uMinusA2);
            if (!isOne2) {
                uMinusA4 = uMinusA4.multiply(z2);
            }
            Y = ta.add(uMinusA2).mulSub(uMinusA4, t.add(z1));
            Z = !isOne ? uMinusA4.multiply(z1) : uMinusA4;
        }
        return new ProjectivePoint(this.curve, X1, Y, new FieldElement[]{Z});
    }
}
