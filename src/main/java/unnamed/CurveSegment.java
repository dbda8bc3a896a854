package unnamed;

/**
 * Implements point addition, negation and doubling on an elliptic curve over a binary field, where
 * field add also serves as subtraction. Points are kept in projective form, with the extra z
 * coordinate in zs[0]. The stored y is not the affine y: getYCoord recovers it as (y + x)·x
 * divided by z, and negate, add and twice all work on that stored form. Infinity is taken from the
 * curve, and the point whose x is zero goes down its own path in each method.
 */
public final class CurveSegment extends CurvePoint5 {
    @Override
    public final CurvePoint5 add(CurvePoint5 curvePoint5) {
        if (isInfinity()) {
            return curvePoint5;
        }
        if (curvePoint5.isInfinity()) {
            return this;
        }
        FieldElement fieldElement = curvePoint5.x;
        FieldElement fieldElement2 = this.x;
        boolean isZero = fieldElement2.isZero();
        Curve2 curve2 = this.curve;
        // If this point's x is zero, the operands are swapped so that the x-zero point becomes the
        // argument. Two x-zero points add to infinity.
        if (isZero) {
            if (fieldElement.isZero()) {
                return curve2.getInfinity();
            }
            return curvePoint5.add(this);
        }
        FieldElement fieldElement3 = this.zs[0];
        FieldElement fieldElement4 = curvePoint5.y;
        FieldElement z = curvePoint5.getZCoord();
        boolean isOne = fieldElement3.isOne();
        FieldElement scaledX2;
        FieldElement scaledY2;
        // Each point is cross-multiplied by the other's z so both share a denominator. The
        // multiply is skipped when z is one.
        if (!isOne) {
            scaledX2 = fieldElement.multiply(fieldElement3);
            scaledY2 = fieldElement4.multiply(fieldElement3);
        } else {
            scaledX2 = fieldElement;
            scaledY2 = fieldElement4;
        }
        boolean isOne2 = z.isOne();
        FieldElement fieldElement5 = this.y;
        FieldElement scaledY1;
        if (!isOne2) {
            fieldElement2 = fieldElement2.multiply(z);
            scaledY1 = fieldElement5.multiply(z);
        } else {
            scaledY1 = fieldElement5;
        }
        FieldElement add = scaledY1.add(scaledY2);
        FieldElement add2 = fieldElement2.add(scaledX2);
        // Scaled x values that are equal mean either the same point, which is doubled when the y
        // sums also cancel, or a point and its negative, which sum to infinity.
        if (add2.isZero()) {
            if (add.isZero()) {
                return twice();
            }
            return curve2.getInfinity();
        }
        FieldElement newX;
        FieldElement newY;
        FieldElement newZ;
        // When the other point's x is zero, this point is normalized and an affine formula is
        // used, which gives a z of one.
        if (fieldElement.isZero()) {
            CurvePoint5 point = normalize();
            FieldElement fieldElement6 = point.x;
            FieldElement yScaled = point.getYCoord();
            FieldElement divide = yScaled.add(fieldElement4).divide(fieldElement6);
            newX = divide.square().add(divide).add(fieldElement6).addOne();
            // A zero result x means the x-zero point, whose y is the square root of the curve's b
            // coefficient.
            if (newX.isZero()) {
                return new CurveSegment(curve2, newX, curve2.coefficientB.sqrt());
            }
            newY = divide.multiply(fieldElement6.add(newX)).add(newX).add(yScaled).divide(newX).add(newX);
            newZ = curve2.fromBigInteger(BigIntegerConstants.ONE);
        } else {
            // In the general case, the new x, y and z are built from products of the summed y and
            // x values. The result's z carries both inputs' z factors.
            FieldElement square3 = add2.square();
            FieldElement multiply3 = add.multiply(fieldElement2);
            FieldElement multiply4 = add.multiply(scaledX2);
            newX = multiply3.multiply(multiply4);
            if (newX.isZero()) {
                return new CurveSegment(curve2, newX, curve2.coefficientB.sqrt());
            }
            FieldElement multiply6 = add.multiply(square3);
            if (!isOne2) {
                multiply6 = multiply6.multiply(z);
            }
            newY = multiply4.add(square3).squarePlusProduct(multiply6, fieldElement5.add(fieldElement3));
            newZ = !isOne ? multiply6.multiply(fieldElement3) : multiply6;
        }
        return new CurveSegment(curve2, newX, newY, new FieldElement[]{newZ});
    }

    /**
     * Infinity and the x-zero point return the stored y as it is. Any other point returns (y +
     * x)·x, divided by z unless z is one.
     */
    @Override
    public final FieldElement getYCoord() {
        boolean isInfinity = isInfinity();
        FieldElement fieldElement = this.y;
        if (!isInfinity) {
            FieldElement fieldElement2 = this.x;
            if (!fieldElement2.isZero()) {
                FieldElement product = fieldElement.add(fieldElement2).multiply(fieldElement2);
                FieldElement fieldElement3 = this.zs[0];
                return !fieldElement3.isOne() ? product.divide(fieldElement3) : product;
            }
        }
        return fieldElement;
    }

    /**
     * Negation adds z to the stored y and keeps x and z unchanged. Infinity and the x-zero point
     * are their own negatives.
     */
    @Override
    public final CurvePoint5 negate() {
        if (!isInfinity()) {
            FieldElement fieldElement = this.x;
            if (!fieldElement.isZero()) {
                FieldElement fieldElement2 = this.zs[0];
                FieldElement add = this.y.add(fieldElement2);
                FieldElement[] fieldElementArr = {fieldElement2};
                return new CurveSegment(this.curve, fieldElement, add, fieldElementArr);
            }
        }
        return this;
    }

    /**
     * Infinity stays infinity, and the x-zero point doubles to infinity. With t = y² + y·z + z²,
     * the new x is t², the new z is t·z² (just t when z is one), and a zero t gives the x-zero
     * point.
     */
    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement fieldElement = this.x;
        boolean isZero = fieldElement.isZero();
        Curve2 curve2 = this.curve;
        if (isZero) {
            return curve2.getInfinity();
        }
        FieldElement fieldElement2 = this.zs[0];
        boolean isOne = fieldElement2.isOne();
        FieldElement fieldElement3 = this.y;
        FieldElement multiply = isOne ? fieldElement3 : fieldElement3.multiply(fieldElement2);
        FieldElement square = isOne ? fieldElement2 : fieldElement2.square();
        FieldElement sum = fieldElement3.square().add(multiply).add(square);
        if (sum.isZero()) {
            return new CurveSegment(curve2, sum, curve2.coefficientB.sqrt());
        }
        FieldElement square2 = sum.square();
        FieldElement scaled = isOne ? sum : sum.multiply(square);
        FieldElement newY = (!isOne ? fieldElement.multiply(fieldElement2) : fieldElement).squarePlusProduct(sum, multiply).add(square2).add(scaled);
        return new CurveSegment(curve2, square2, newY, new FieldElement[]{scaled});
    }

    public CurveSegment(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curve2, fieldElement, fieldElement2);
    }

    public CurveSegment(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curve2, fieldElement, fieldElement2, fieldElementArr);
    }
}
