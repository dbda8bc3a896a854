/*
 * Defines a binary elliptic curve over a field of size 283 whose elements are Sect283FieldElement
 * values. The constructor fixes coefficient a to 0 and b to 1, sets the cofactor to 4 and selects
 * coordinate system 6, which is the only system it reports as supported. Points created here are
 * EllipticCurvePoint instances bound to this curve.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT283K1Curve extends BinaryCurveBase {

	/**
	 * A single point at infinity with null coordinates is shared by all callers of getInfinity on
	 * this instance.
	 */
	public final EllipticCurvePoint infinity = new EllipticCurvePoint(this, null, null);

	static {
		// Builds one field element when the class loads and discards it.
		new Sect283FieldElement(BigIntegerConstants.ONE);
	}

	public SecT283K1Curve() {
		super(283, 5, 7, 12);

		this.coefficientA = new Sect283FieldElement(BigInteger.valueOf(0));
		this.coefficientB = new Sect283FieldElement(BigInteger.valueOf(1));
		this.order = new BigInteger(1, HexDecoder.decodeHex(""));
		this.cofactor = BigInteger.valueOf(4);
		this.coordinateSystem = 6;
	}

	@Override
	public final int getFieldSize() {
		return 283;
	}

	@Override
	public final FieldElement fromBigInteger(BigInteger x) {
		return new Sect283FieldElement(x);
	}

	@Override
	public final boolean supportsCoordinateSystem(int coord) {
		switch (coord) {
			case 6:
				return true;
			default:
				return false;
		}
	}

	@Override
	public final CurvePoint5 getInfinity() {
		return this.infinity;
	}

	@Override
	public final CurvePoint5 createPoint(FieldElement x, FieldElement y) {
		return new EllipticCurvePoint(this, x, y);
	}

	@Override
	public final Curve2 cloneCurve() {
		// Returns a freshly constructed curve, so the clone shares no state with this one.
		return new SecT283K1Curve();
	}
}
