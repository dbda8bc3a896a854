package unnamed;

/**
 * A point stored as x, y and a single z in zCoords[0]. A zero x marks a special point that
 * negate() returns unchanged and that doublePoint() sends to infinity.
 */
public final class EllipticCurvePoint extends BaseCurve {
    public EllipticCurvePoint(CurveFactory curve, FieldElementValue x, FieldElementValue y) {
        super(curve, x, y);
    }

    public EllipticCurvePoint(CurveFactory curve, FieldElementValue x, FieldElementValue y, FieldElementValue[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final CurvePoint add(CurvePoint other) {
        // Infinity is the identity, so the other operand is returned as it is.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElementValue otherX = other.xCoord;
        FieldElementValue x1 = this.xCoord;
        boolean xIsZero = x1.isZero();
        CurveFactory curve = this.curve;
        // Two zero-x points sum to infinity. Otherwise the operands are swapped so that the zero-x
        // operand is handled by the otherX.isZero() branch below.
        if (xIsZero) {
            if (otherX.isZero()) {
                return curve.infinity();
            }
            return other.add(this);
        }
        FieldElementValue z1 = this.zCoords[0];
        FieldElementValue otherY = other.yCoord;
        FieldElementValue z2 = other.getZ();
        boolean z1IsOne = z1.isOne();
        FieldElementValue u2;
        FieldElementValue s2;
        // Each operand is scaled by the other's z, so both pairs share a denominator. A z of one
        // skips the multiply.
        if (!z1IsOne) {
            u2 = otherX.multiply(z1);
            s2 = otherY.multiply(z1);
        } else {
            u2 = otherX;
            s2 = otherY;
        }
        boolean z2IsOne = z2.isOne();
        FieldElementValue y1 = this.yCoord;
        FieldElementValue s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        } else {
            s1 = y1;
        }
        FieldElementValue lambdaSum = s1.add(s2);
        FieldElementValue xSum = x1.add(u2);
        // A zero x sum with a zero λ sum is treated as doubling. A zero x sum alone gives
        // infinity.
        if (xSum.isZero()) {
            if (lambdaSum.isZero()) {
                return doublePoint();
            }
            return curve.infinity();
        }
        FieldElementValue x3;
        FieldElementValue l3;
        FieldElementValue z3;
        // A zero-x other point uses the second form: twice() of this point, then a slope from its
        // coordinates and otherY. The result is given z = one.
        if (otherX.isZero()) {
            CurvePoint point = twice();
            FieldElementValue px = point.xCoord;
            FieldElementValue py = point.getX();
            FieldElementValue slope = py.add(otherY).divide(px);
            x3 = Helpers2.combine3(slope, slope, px);
            // A zero x3 yields a zero-x point with y = curve.one. No z array is passed.
            if (x3.isZero()) {
                return new EllipticCurvePoint(curve, x3, curve.one);
            }
            l3 = slope.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            FieldElementValue xSumSquared = xSum.square();
            FieldElementValue au1 = lambdaSum.multiply(x1);
            FieldElementValue au2 = lambdaSum.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new EllipticCurvePoint(curve, x3, curve.one);
            }
            FieldElementValue abz2 = lambdaSum.multiply(xSumSquared);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(xSumSquared).squarePlusProduct(abz2, y1.add(z1));
            // Multiplies by z1 only when it is not one.
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }
        return new EllipticCurvePoint(curve, x3, l3, new FieldElementValue[]{z3});
    }

    @Override
    public final FieldElementValue getX() {
        boolean infinity = isInfinity();
        FieldElementValue y = this.yCoord;
        if (!infinity) {
            FieldElementValue x = this.xCoord;
            if (!x.isZero()) {
                FieldElementValue product = y.add(x).multiply(x);
                FieldElementValue z = this.zCoords[0];
                return !z.isOne() ? product.divide(z) : product;
            }
        }
        return y;
    }

    @Override
    public final CurvePoint negate() {
        if (!isInfinity()) {
            FieldElementValue x = this.xCoord;
            if (!x.isZero()) {
                FieldElementValue z = this.zCoords[0];
                FieldElementValue y = this.yCoord.add(z);
                FieldElementValue[] zs = {z};
                return new EllipticCurvePoint(this.curve, x, y, zs);
            }
        }
        return this;
    }

    @Override
    public final CurvePoint doublePoint() {
        if (isInfinity()) {
            return this;
        }
        FieldElementValue x = this.xCoord;
        CurveFactory curve = this.curve;
        if (x.isZero()) {
            return curve.infinity();
        }
        FieldElementValue z = this.zCoords[0];
        boolean zIsOne = z.isOne();
        // When z is one its powers are also one, so z stands in for z² here and for z⁴ below.
        FieldElementValue zSquared = zIsOne ? z : z.square();
        FieldElementValue y = this.yCoord;
        FieldElementValue t;
        // t is y² + y·z. With z = 1 this is y² + y.
        if (zIsOne) {
            t = y.square().add(y);
        } else {
            t = y.add(z).multiply(y);
        }
        // A zero t gives a zero-x point with y = curve.one, the same form add() uses.
        if (t.isZero()) {
            return new EllipticCurvePoint(curve, t, curve.one);
        }
        FieldElementValue x3 = t.square();
        FieldElementValue z3 = zIsOne ? t : t.multiply(zSquared);
        FieldElementValue yPlusXSquared = y.add(x).square();
        FieldElementValue zFourth = !zIsOne ? zSquared.square() : z;
        FieldElementValue l3 = yPlusXSquared.add(t).add(zSquared).multiply(yPlusXSquared).add(zFourth).add(x3).add(z3);
        return new EllipticCurvePoint(curve, x3, l3, new FieldElementValue[]{z3});
    }
}
