/*
 * Adds, doubles and negates curve points whose stored y is a scaled lambda value rather than the
 * affine y, with a single Z coordinate in zs[0]. getYCoord converts back to affine y, and every
 * result is a new F2mPoint on the same curve. The point with x = 0 is handled specially
 * throughout. negate returns it unchanged and doubling it gives infinity. When an operation lands
 * on x = 0, the result is built as (0, sqrt(b)) through the constructor without zs.
 */
package unnamed;

public final class F2mPoint extends CurvePoint5 {
    @Override
    public final CurvePoint5 add(CurvePoint5 curvePoint) {
        // Infinity acts as the identity, so if either operand is infinity the other is returned
        // unchanged.
        if (isInfinity()) {
            return curvePoint;
        }
        if (curvePoint.isInfinity()) {
            return this;
        }
        FieldElement fieldElement = curvePoint.x;
        FieldElement fieldElement2 = this.x;
        // If this point has x = 0 the operands are swapped, so the later x = 0 branch only sees
        // such a point as the argument. Two x = 0 points sum to infinity.
        if (fieldElement2.isZero()) {
            if (fieldElement.isZero()) {
                return this.curve.getInfinity();
            }
            return curvePoint.add(this);
        }
        FieldElement fieldElement3 = this.zs[0];
        FieldElement fieldElement4 = curvePoint.y;
        FieldElement zCoordinate = curvePoint.getZCoord();
        boolean one = fieldElement3.isOne();
        FieldElement scaledX;
        FieldElement scaledY;
        // Cross-multiplying by the other point's Z gives both points a common denominator without
        // any division; the multiplication is skipped when a Z is one.
        if (!one) {
            scaledX = fieldElement.multiply(fieldElement3);
            scaledY = fieldElement4.multiply(fieldElement3);
        } else {
            scaledX = fieldElement;
            scaledY = fieldElement4;
        }
        boolean one2 = zCoordinate.isOne();
        FieldElement fieldElement5 = this.y;
        FieldElement scaledThisY;
        if (!one2) {
            fieldElement2 = fieldElement2.multiply(zCoordinate);
            scaledThisY = fieldElement5.multiply(zCoordinate);
        } else {
            scaledThisY = fieldElement5;
        }
        FieldElement add = scaledThisY.add(scaledY);
        FieldElement add2 = fieldElement2.add(scaledX);
        // Equal scaled x with equal scaled y means the same point, so doubling is used. Equal x
        // with different y gives infinity.
        if (add2.isZero()) {
            if (add.isZero()) {
                return twice();
            }
            return this.curve.getInfinity();
        }
        FieldElement newX;
        FieldElement newY;
        FieldElement newZ;
        if (fieldElement.isZero()) {
            // the other point has x == 0: add in affine form
            CurvePoint5 normalized = normalize();
            FieldElement normX = normalized.x;
            FieldElement normY = normalized.getYCoord();
            FieldElement lambda = normY.add(fieldElement4).divide(normX);
            newX = lambda.square().add(lambda).add(normX).add(this.curve.coefficientA);
            if (newX.isZero()) {
                return new F2mPoint(this.curve, newX, this.curve.coefficientB.sqrt());
            }
            newY = lambda.multiply(normX.add(newX)).add(newX).add(normY).divide(newX).add(newX);
            newZ = this.curve.fromBigInteger(BigIntegerConstants.ONE);
        } else {
            // In the projective branch, newX is (add·X1Z2)·(add·X2Z1). newY comes from
            // squarePlusProduct with this point's y + Z. newZ is add·add2² times each Z that is
            // not one.
            FieldElement square = add2.square();
            FieldElement product = add.multiply(fieldElement2);
            FieldElement product2 = add.multiply(scaledX);
            newX = product.multiply(product2);
            if (newX.isZero()) {
                return new F2mPoint(this.curve, newX, this.curve.coefficientB.sqrt());
            }
            FieldElement product3 = add.multiply(square);
            if (!one2) {
                product3 = product3.multiply(zCoordinate);
            }
            newY = product2.add(square).squarePlusProduct(product3, fieldElement5.add(fieldElement3));
            newZ = !one ? product3.multiply(fieldElement3) : product3;
        }
        return new F2mPoint(this.curve, newX, newY, new FieldElement[]{newZ});
    }

    @Override
    public final FieldElement getYCoord() {
        boolean isInfinity = isInfinity();
        FieldElement fieldElement = this.y;
        if (isInfinity || this.x.isZero()) {
            return fieldElement;
        }
        // (y + x)·x recovers affine y from the stored form, and the division by Z is skipped when
        // Z is already one; infinity and x = 0 return y as stored.
        FieldElement multiply = fieldElement.add(this.x).multiply(this.x);
        FieldElement fieldElement2 = this.zs[0];
        boolean isOne = fieldElement2.isOne();
        return !isOne ? multiply.divide(fieldElement2) : multiply;
    }

    @Override
    public final CurvePoint5 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement fieldElement = this.x;
        if (fieldElement.isZero()) {
            return this;
        }
        FieldElement fieldElement2 = this.zs[0];
        // Negation keeps x and Z and adds Z to the stored y.
        FieldElement add = this.y.add(fieldElement2);
        return new F2mPoint(this.curve, fieldElement, add, new FieldElement[]{fieldElement2});
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement fieldElement = this.x;
        if (fieldElement.isZero()) {
            return this.curve.getInfinity();
        }
        FieldElement fieldElement2 = this.zs[0];
        boolean isOne = fieldElement2.isOne();
        FieldElement fieldElement3 = this.y;
        // With Z = 1, multiply is y, square stays Z and a·Z² is just a, so T below reduces to y² +
        // y + a.
        FieldElement multiply = !isOne ? fieldElement3.multiply(fieldElement2) : fieldElement3;
        FieldElement square = isOne ? fieldElement2 : fieldElement2.square();
        FieldElement fieldElement4 = this.curve.coefficientA;
        if (!isOne) {
            fieldElement4 = fieldElement4.multiply(square);
        }
        // T = y² + y·Z + a·Z² in the scaled form; when T is zero the double is the x = 0 point.
        FieldElement combine3 = fieldElement3.square().add(multiply).add(fieldElement4);
        if (combine3.isZero()) {
            return new F2mPoint(this.curve, combine3, this.curve.coefficientB.sqrt());
        }
        FieldElement square2 = combine3.square();
        FieldElement multiply2 = isOne ? combine3 : combine3.multiply(square);
        if (!isOne) {
            fieldElement = fieldElement.multiply(fieldElement2);
        }
        // The double has X3 = T² and Z3 = T·Z², and its y is (x·Z).squarePlusProduct(T, y·Z) plus
        // X3 and Z3.
        return new F2mPoint(this.curve, square2, fieldElement.squarePlusProduct(combine3, multiply).add(square2).add(multiply2), new FieldElement[]{multiply2});
    }

    public F2mPoint(Curve2 curveFactory, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curveFactory, fieldElement, fieldElement2);
    }

    public F2mPoint(Curve2 curveFactory, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curveFactory, fieldElement, fieldElement2, fieldElementArr);
    }
}
