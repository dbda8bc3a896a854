/*
 * Implements point addition, doubling and negation on a projective point that has a single z. In
 * this arithmetic, adding field elements also serves as subtracting them, since add() treats a
 * zero sum of scaled coordinates as equal coordinates. add() cross-multiplies both points onto a
 * common denominator before comparing them, and falls back to twice() for equal points and to the
 * curve's infinity for opposite ones. The stored y is not the y seen by callers: getYCoord()
 * derives that y, while negate() and twice() work on the stored form directly.
 */
package unnamed;

/**
 * A point stored as x, y and a single z in zs[0]. A zero x marks a special point that
 * negate() returns unchanged and that twice() sends to infinity.
 */
public final class EllipticCurvePoint extends CurvePoint5 {
    public EllipticCurvePoint(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public EllipticCurvePoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        // Infinity is the identity, so if either operand is at infinity the other operand is
        // returned unchanged.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElement otherX = other.x;
        FieldElement x1 = this.x;
        boolean xIsZero = x1.isZero();
        Curve2 curve = this.curve;
        // When this point has zero x, the operands are swapped so that the zero-x case is handled
        // by the otherX branch below. Two zero-x points sum to infinity.
        if (xIsZero) {
            if (otherX.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement z1 = this.zs[0];
        FieldElement otherY = other.y;
        FieldElement z2 = other.getZCoord();
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        // Scales the other point's x and y by this point's z, and further down scales this point's
        // x and y by the other point's z. Both pairs then share the denominator z1·z2 and can be
        // compared without division; a z of one skips its multiply.
        if (!z1IsOne) {
            u2 = otherX.multiply(z1);
            s2 = otherY.multiply(z1);
        } else {
            u2 = otherX;
            s2 = otherY;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement y1 = this.y;
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        FieldElement lambdaSum = s1.add(s2);
        FieldElement xSum = x1.add(u2);
        // Equal scaled x with equal scaled y means the same point, so doubling applies. Equal x
        // with a different y means opposite points, whose sum is infinity.
        if (xSum.isZero()) {
            if (lambdaSum.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // A zero-x other point takes an affine route: this point is normalized, the slope is (y +
        // otherY)/x, and the result comes back with z set to one.
        if (otherX.isZero()) {
            CurvePoint5 point = normalize();
            FieldElement px = point.x;
            FieldElement py = point.getYCoord();
            FieldElement slope = py.add(otherY).divide(px);
            x3 = slope.square().add(slope).add(px);
            // A zero x3 yields a zero-x point with y = curve.coefficientB. No z array is passed.
            if (x3.isZero()) {
                return new EllipticCurvePoint(curve, x3, curve.coefficientB);
            }
            l3 = slope.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            // In the general case x3 = (lambdaSum·x1)(lambdaSum·u2) and z3 =
            // lambdaSum·xSum²·z2·z1, with each z factor skipped when it is one.
            FieldElement xSumSquared = xSum.square();
            FieldElement au1 = lambdaSum.multiply(x1);
            FieldElement au2 = lambdaSum.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new EllipticCurvePoint(curve, x3, curve.coefficientB);
            }
            FieldElement abz2 = lambdaSum.multiply(xSumSquared);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(xSumSquared).squarePlusProduct(abz2, y1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }
        return new EllipticCurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final FieldElement getYCoord() {
        // Recovers the y used outside this class. For a finite point with nonzero x it is (y +
        // x)·x, divided by z unless z is one; infinity and zero-x points return the stored y as
        // is.
        boolean infinity = isInfinity();
        FieldElement y = this.y;
        if (!infinity) {
            FieldElement x = this.x;
            if (!x.isZero()) {
                FieldElement product = y.add(x).multiply(x);
                FieldElement z = this.zs[0];
                return !z.isOne() ? product.divide(z) : product;
            }
        }
        return y;
    }

    @Override
    public final CurvePoint5 negate() {
        if (!isInfinity()) {
            FieldElement x = this.x;
            if (!x.isZero()) {
                // Only y changes, becoming y + z under the same z. x is reused, and a new
                // one-element array holds the same z.
                FieldElement z = this.zs[0];
                FieldElement y = this.y.add(z);
                FieldElement[] zs = {z};
                return new EllipticCurvePoint(this.curve, x, y, zs);
            }
        }
        return this;
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        Curve2 curve = this.curve;
        if (x.isZero()) {
            return curve.getInfinity();
        }
        FieldElement z = this.zs[0];
        boolean zIsOne = z.isOne();
        // When z is one, z² and z⁴ are z itself, so the squarings are skipped.
        FieldElement zSquared = zIsOne ? z : z.square();
        FieldElement y = this.y;
        FieldElement t;
        if (zIsOne) {
            // t is y² + y·z, which reduces to y² + y when z is one.
            t = y.square().add(y);
        } else {
            t = y.add(z).multiply(y);
        }
        // A zero t gives a zero-x point with y = curve.coefficientB, the same form add() uses.
        if (t.isZero()) {
            return new EllipticCurvePoint(curve, t, curve.coefficientB);
        }
        FieldElement x3 = t.square();
        FieldElement z3 = zIsOne ? t : t.multiply(zSquared);
        FieldElement yPlusXSquared = y.add(x).square();
        FieldElement zFourth = !zIsOne ? zSquared.square() : z;
        FieldElement l3 = yPlusXSquared.add(t).add(zSquared).multiply(yPlusXSquared).add(zFourth).add(x3).add(z3);
        return new EllipticCurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }
}
