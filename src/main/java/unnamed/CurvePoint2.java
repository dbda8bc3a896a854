/*
 * Adds, doubles and negates points on a curve where each point keeps an x, a y slot and one z
 * value, so sums need no field division except when one input has x zero. When x is nonzero the y
 * field is not the plain y coordinate: getYCoord rebuilds it as (y + x)·x, divided by z unless z
 * is one. add, twice and negate return a new point, or this, other or the curve's infinity, and
 * add falls back to twice when both inputs match.
 */
package unnamed;

public final class CurvePoint2 extends CurvePoint5 {
    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        if(this.isInfinity()) {
            return other;
        }
        if(other.isInfinity()) {
            return this;
        }
        FieldElement x2 = other.x;
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        Curve2 curve2 = this.curve;
        // If this x is zero and other's is not, the call is flipped so the x2-zero branch below
        // handles the point; two points with x zero sum to infinity.
        if(x1IsZero) {
            if(x2.isZero()) {
                return curve2.getInfinity();
            }
            return other.add(this);
        }
        // Both sides are brought to a shared z before comparing: other's x and y are multiplied by
        // this z, and this x and y by other's z, each skipped when that z is one.
        FieldElement z1 = this.zs[0];
        FieldElement y2 = other.y;
        FieldElement z2 = other.getZCoord();
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        if(!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        }
        else {
            u2 = x2;
            s2 = y2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement y1 = this.y;
        FieldElement s1;
        if(!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        }
        else {
            s1 = y1;
        }
        FieldElement sumS = s1.add(s2);
        FieldElement sumU = x1.add(u2);
        // A zero sum of the scaled x values means equal x: with a zero y sum as well the points
        // are doubled, otherwise the result is infinity.
        if(sumU.isZero()) {
            if(sumS.isZero()) {
                return this.twice();
            }
            return curve2.getInfinity();
        }
        FieldElement x3;
        FieldElement y3;
        FieldElement z3;
        // When other has x zero, its y field is its plain y, so this point is normalized and the
        // slope is taken in affine form, giving a result with z one.
        if(x2.isZero()) {
            CurvePoint5 normalized = this.normalize();
            FieldElement nx = normalized.x;
            FieldElement ny = normalized.getYCoord();
            FieldElement slope = ny.add(y2).divide(nx);
            x3 = slope.square().add(slope).add(nx).add(curve2.coefficientA);
            // A resulting x of zero is built through the two-argument constructor with y set to
            // the square root of coefficientB.
            if(x3.isZero()) {
                return new CurvePoint2(curve2, x3, curve2.coefficientB.sqrt());
            }
            y3 = slope.multiply(nx.add(x3)).add(x3).add(ny).divide(x3).add(x3);
            z3 = curve2.fromBigInteger(BigIntegerConstants.ONE);
        }
        else {
            // Here x3 = (sumS·x1)(sumS·u2), z3 = sumS·sumU² times each z that is not one, and y3
            // comes from squarePlusProduct on au2 + sumU².
            FieldElement sumUSquared = sumU.square();
            FieldElement au1 = sumS.multiply(x1);
            FieldElement au2 = sumS.multiply(u2);
            x3 = au1.multiply(au2);
            if(x3.isZero()) {
                return new CurvePoint2(curve2, x3, curve2.coefficientB.sqrt());
            }
            FieldElement abz2 = sumS.multiply(sumUSquared);
            if(!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            y3 = au2.add(sumUSquared).squarePlusProduct(abz2, y1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }

        return new CurvePoint2(curve2, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public final FieldElement getYCoord() {
        // Infinity or a point with x zero returns the stored y field unchanged.
        if(!this.isInfinity()) {
            FieldElement b = this.x;
            if(!b.isZero()) {
                b = this.y.add(b).multiply(b);
                FieldElement z = this.zs[0];
                if(!z.isOne()) {
                    b = b.divide(z);
                }

                return b;
            }
        }

        return this.y;
    }

    @Override
    public final CurvePoint5 negate() {
        CurvePoint5 cp;
        if(!this.isInfinity()) {
            FieldElement b = this.x;
            // Negation keeps x and z and adds z to the y field; infinity and points with x zero
            // are their own negation.
            if(!b.isZero()) {
                FieldElement z = this.zs[0];
                cp = new CurvePoint2(this.curve, b, (this.y).add(z), new FieldElement[]{z});
                return cp;
            }
        }

        cp = this;
        return cp;
    }

    @Override
    public final CurvePoint5 twice() {
        CurvePoint5 cp;
        FieldElement n2;
        if(this.isInfinity()) {
            cp = this;
        }
        else {
            FieldElement b = this.x;
            Curve2 curve2 = this.curve;
            // A point with x zero doubles to infinity.
            if(b.isZero()) {
                cp = curve2.getInfinity();
            }
            else {
                FieldElement z = this.zs[0];
                boolean zIsOne = z.isOne();
                FieldElement z1 = this.y;
                // With z not one, t = y·z, n0 = z² and b1 = a·z²; with z one these are y, one and
                // a, so n1 = y² + t + b1 needs no extra multiplies.
                FieldElement t = zIsOne ? z1 : z1.multiply(z);
                FieldElement n0 = zIsOne ? z : z.square();
                FieldElement b1 = curve2.coefficientA;
                b1 = !zIsOne ? b1.multiply(n0) : b1;
                FieldElement n1 = z1.square().add(t).add(b1);
                // A zero n1 yields the x-zero point with y = sqrt(coefficientB), as in add.
                if(n1.isZero()) {
                    cp = new CurvePoint2(curve2, n1, curve2.coefficientB.sqrt());
                }
                else {
                    // The new x is n1², the new z is n1·z², and the new y field is
                    // squarePlusProduct of x·z with n1 and t, plus n1² and z3.
                    n2 = n1.square();
                    FieldElement z3 = n1;
                    if(!zIsOne) {
                        z3 = z3.multiply(n0);
                    }

                    FieldElement b0 = b;
                    if(!zIsOne) {
                        b0 = b.multiply(z);
                    }

                    FieldElement d0 = b0.squarePlusProduct(n1, t).add(n2).add(z3);
                    cp = new CurvePoint2(curve2, n2, d0, new FieldElement[]{z3});
                }
            }
        }

        return cp;
    }


    /**
     * Builds a point with no z values given, as the x-zero results above use.
     */
    public CurvePoint2(Curve2 ec, FieldElement x, FieldElement y) {
        super(ec, x, y);
    }

    public CurvePoint2(Curve2 ec, FieldElement x, FieldElement y, FieldElement[] z) {
        super(ec, x, y, z);
    }
}
