/*
 * Implements point arithmetic for a binary curve, keeping x, a second coordinate in the y field
 * and one Z coordinate in zs[0]. add and twice stay in that projective form using field additions,
 * multiplications and squarings. They divide only when the other point has x zero. getYCoord turns
 * the stored value back into the affine y. Points with x zero get special handling throughout, and
 * results whose x is zero are rebuilt as (0, sqrt(b)) through the two-argument constructor.
 */
package unnamed;

public final class BinaryPoint extends CurvePoint5 {
    public BinaryPoint(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curve2, fieldElement, fieldElement2);
    }

    public BinaryPoint(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curve2, fieldElement, fieldElement2, fieldElementArr);
    }

    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        FieldElement x2 = other.x;
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        Curve2 ecCurve = curve;
        // A point with x zero is its own negative (negate returns it unchanged), so two such
        // points sum to infinity. Otherwise the operands are swapped so that the x-zero point is
        // handled as other below.
        if (x1IsZero) {
            if (x2.isZero()) {
                return ecCurve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement z1 = zs[0];
        FieldElement y2 = other.y;
        FieldElement z2 = other.getZCoord();
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        // Brings both points to a common denominator: U2 = X2·Z1 and S2 = Y2·Z1 here, and U1 =
        // X1·Z2 and S1 = Y1·Z2 below. Each multiplication is skipped when its Z is one.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        } else {
            u2 = x2;
            s2 = y2;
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
        FieldElement sumS = s1.add(s2);
        FieldElement sumU = x1.add(u2);
        // In characteristic 2, a + a = 0, so a zero sum means the two values are equal. Equal U
        // and S mean the same point, which needs doubling. Equal U with different S means opposite
        // points, whose sum is infinity.
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return twice();
            }
            return ecCurve.getInfinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // When other has x zero, getYCoord returns its stored y unchanged, so y2 is already
        // affine. The sum then uses an affine slope taken from this point after normalizing.
        if (x2.isZero()) {
            CurvePoint5 normalized = normalize();
            FieldElement nx = normalized.x;
            FieldElement ny = normalized.getYCoord();
            FieldElement slope = ny.add(y2).divide(nx);
            x3 = slope.square().add(slope).add(nx).addOne();
            // An x3 of zero is returned as (0, sqrt(b)) directly, because the formula just below
            // divides by x3.
            if (x3.isZero()) {
                return new BinaryPoint(ecCurve, x3, ecCurve.coefficientB.sqrt());
            }
            l3 = slope.multiply(nx.add(x3)).add(x3).add(ny).divide(x3).add(x3);
            // This branch produces an affine result, so Z is set to one.
            z3 = ecCurve.fromBigInteger(BigIntegerConstants.ONE);
        } else {
            // General case: x3 = (S·U1)·(S·U2) and Z3 = S·U²·Z2·Z1, with each Z factor skipped
            // when it is one.
            FieldElement sumUSquared = sumU.square();
            FieldElement au1 = sumS.multiply(x1);
            FieldElement au2 = sumS.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new BinaryPoint(ecCurve, x3, ecCurve.coefficientB.sqrt());
            }
            FieldElement abz2 = sumS.multiply(sumUSquared);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(sumUSquared).squarePlusProduct(abz2, y1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }
        return new BinaryPoint(ecCurve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final FieldElement getYCoord() {
        // Recovers y as (L + X)·X, divided by Z unless Z is one. For the infinity point, or when x
        // is zero, the stored value is returned as is.
        boolean infinity = isInfinity();
        FieldElement l = this.y;
        if (!infinity) {
            FieldElement x1 = this.x;
            if (!x1.isZero()) {
                FieldElement y1 = l.add(x1).multiply(x1);
                FieldElement z1 = zs[0];
                return !z1.isOne() ? y1.divide(z1) : y1;
            }
        }
        return l;
    }

    @Override
    public final CurvePoint5 negate() {
        // Negation keeps x and Z and adds Z to the stored second coordinate. Infinity and points
        // with x zero are returned unchanged as their own negatives.
        if (!isInfinity()) {
            FieldElement x1 = this.x;
            if (!x1.isZero()) {
                FieldElement z1 = zs[0];
                FieldElement y1 = this.y.add(z1);
                FieldElement[] zArr = {z1};
                return new BinaryPoint(curve, x1, y1, zArr);
            }
        }
        return this;
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        Curve2 ecCurve = curve;
        // A point with x zero doubles to infinity, which matches negate treating it as its own
        // negative.
        if (x1IsZero) {
            return ecCurve.getInfinity();
        }
        FieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement l1 = this.y;
        FieldElement l1z1 = z1IsOne ? l1 : l1.multiply(z1);
        FieldElement z1Sq = z1IsOne ? z1 : z1.square();
        // t = L² + L·Z + Z², or L² + L + 1 when Z is one. When t is zero the doubled x, t², is
        // zero too, so the result is (0, sqrt(b)).
        FieldElement t = l1.square().add(l1z1).add(z1Sq);
        if (t.isZero()) {
            return new BinaryPoint(ecCurve, t, ecCurve.coefficientB.sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = z1IsOne ? t : t.multiply(z1Sq);
        FieldElement l3 = (!z1IsOne ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1).add(x3).add(z3);
        return new BinaryPoint(ecCurve, x3, l3, new FieldElement[]{z3});
    }
}
