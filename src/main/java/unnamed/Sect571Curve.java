/*
 * Defines a binary elliptic curve over a 571-bit field, creating Sect571FieldElement values and
 * BinaryPoint points. The constructor sets coefficient a to one, b to the shared baseValue, the
 * cofactor to 2 and the coordinate system to 6. Coordinate system 6 is the only one
 * supportsCoordinateSystem accepts.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect571Curve extends BinaryCurveBase {
  /**
   * The point at infinity is a BinaryPoint with both coordinates null, returned by every
   * getInfinity call on this curve.
   */
  public final BinaryPoint infinity = new BinaryPoint(this, null, null);
  public static final Sect571FieldElement baseValue;
  public static final Sect571FieldElement negatedValue;

  public Sect571Curve() {
    super(571, 2, 5, 10);

    this.coefficientA = new Sect571FieldElement(BigInteger.valueOf(1));
    this.coefficientB = baseValue;
    this.order = new BigInteger(1, HexDecoder.decodeHex(""));
    this.cofactor = BigInteger.valueOf(2);
    this.coordinateSystem = 6;
  }

  @Override
  public final Curve2 cloneCurve() {
    return new Sect571Curve();
  }

  @Override
  public final CurvePoint5 createPoint(FieldElement paramECFieldElement, FieldElement paramECFieldElement2) {
    return new BinaryPoint(this, paramECFieldElement, paramECFieldElement2);
  }

  @Override
  public final FieldElement fromBigInteger(BigInteger paramBigInteger) {
    return new Sect571FieldElement(paramBigInteger);
  }

  @Override
  public final int getFieldSize() {
    return 571;
  }

  @Override
  public final CurvePoint5 getInfinity() {
    return this.infinity;
  }

  @Override
  public final boolean supportsCoordinateSystem(int paramInt) {
    boolean test;
    if (paramInt == 6) {
      test = true;
    } else {
      test = false;
    }
    return test;
  }

  static {
    new Sect571FieldElement(BigIntegerConstants.ONE);
    baseValue = new Sect571FieldElement(new BigInteger(1, HexDecoder.decodeHex("")));
    // negatedValue is computed once, when the class loads, as the field square root of baseValue.
    negatedValue = (Sect571FieldElement) baseValue.sqrt();
  }
}
