/*
 * Describes a binary elliptic curve over GF(2^283) whose elements are Sect283FieldElement and
 * whose points are BinaryPoint. The constructor passes the degree 283 and three further numbers to
 * BinaryCurveBase, then sets a = 1, b, the order, cofactor 2 and coordinate system 6.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect283R1Curve extends BinaryCurveBase {
    /**
     * One shared point with null coordinates, which getInfinity returns on every call.
     */
    public final BinaryPoint infinity = new BinaryPoint(this, null, null);

    static {
        new Sect283FieldElement(BigIntegerConstants.ONE);
    }

    public Sect283R1Curve() {
        super(283, 5, 7, 12);
        this.coefficientA = new Sect283FieldElement(BigInteger.valueOf(1L));
        this.coefficientB = new Sect283FieldElement(new BigInteger(1, HexDecoder.decodeHex("")));
        this.order = new BigInteger(1, HexDecoder.decodeHex(""));
        this.cofactor = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve2 cloneCurve() {
        // A new curve built by the same constructor, with an infinity point of its own.
        return new Sect283R1Curve();
    }

    @Override
    public final CurvePoint5 createPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new BinaryPoint(this, fieldElement, fieldElement2);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Sect283FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 283;
    }

    @Override
    public final CurvePoint5 getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        // Accepts only system 6, the one the constructor sets.
        return i == 6;
    }
}
