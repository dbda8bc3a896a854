package unnamed;

import java.math.BigInteger;

public final class SecT283K1Curve extends Base64Codec {

	public final InfinityPoint2 infinity = new InfinityPoint2(this, null, null);

	static {
		new PointFieldElement(BigIntegerConstants.ONE);
	}

	public SecT283K1Curve() {
		super(283, 5, 7, 12);

		this.curveA = new PointFieldElement(BigInteger.valueOf(0));
		this.curveB = new PointFieldElement(BigInteger.valueOf(1));
		this.order = new BigInteger(1, HexDecoder.decodeHex(""));
		this.cofactor = BigInteger.valueOf(4);
		this.coordinate = 6;
	}

	@Override
	public final int getFieldSize() {
		return 283;
	}

	@Override
	public final FieldElement fromBigInteger(BigInteger x) {
		return new PointFieldElement(x);
	}

	@Override
	public final boolean supportsCoordinate(int coord) {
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
		return new InfinityPoint2(this, x, y);
	}

	@Override
	public final Curve2 cloneCurve() {
		return new SecT283K1Curve();
	}
}
