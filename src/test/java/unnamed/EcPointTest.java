/*
 * Compares point arithmetic of the program's curve classes with Bouncy Castle's reference points
 * for the same named curves. It also checks the prime field element classes against BigInteger
 * arithmetic mod p. Each curve check builds the generator from the reference affine coordinates
 * and compares 2G, 3G and 7G. Binary curves also check that G plus its negation is infinity, and
 * prime curves that n times G is infinity. Binary curve points are built in the lambda-affine
 * form, and results are normalized before comparison.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

/** Point arithmetic on the program's curves gives the standard results. */
public class EcPointTest {

    /** The standard generator as a point of curve (lambda-affine: x and y/x + x). */
    private static CurvePoint5 generator(Curve2 curve, ECPoint g) {
        FieldElement x = curve.fromBigInteger(g.getAffineXCoord().toBigInteger());
        FieldElement y = curve.fromBigInteger(g.getAffineYCoord().toBigInteger());
        // The division needs a nonzero x, which holds for these generators because a point with x
        // = 0 on such a curve has order 2.
        return curve.createPoint(x, y.divide(x).add(x));
    }

    private static void assertSame(ECPoint expected, CurvePoint5 actual) {
        // Bouncy Castle points may be held in projective coordinates; normalizing both sides gives
        // forms whose x and y can be compared directly.
        ECPoint e = expected.normalize();
        CurvePoint5 a = actual.normalize();
        assertEquals(e.getAffineXCoord().toBigInteger(), a.x.toBigInteger());
        assertEquals(e.getAffineYCoord().toBigInteger(), a.getYCoord().toBigInteger());
    }

    private static CurvePoint5 multiply(CurvePoint5 p, BigInteger k) {
        CurvePoint5 r = p.curve.getInfinity();
        // Left-to-right double-and-add, doubling before each bit and adding p where the bit is
        // set. For k = 7 (binary 111), r goes 0, p, 3p, 7p.
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            r = r.twice();
            if (k.testBit(i)) {
                r = r.add(p);
            }
        }
        return r;
    }

    @Test
    public void binaryCurvesDoublingAndAddition() {
        checkBinaryCurve("sect163r2", new BinaryCurve163());
        checkBinaryCurve("sect239k1", new Sect239k1Curve());
        checkBinaryCurve("sect283k1", new SecT283K1Curve());
        checkBinaryCurve("sect283r1", new Sect283R1Curve());
        checkBinaryCurve("sect409k1", new BinaryKoblitzCurve409());
        checkBinaryCurve("sect409r1", new Sect409Curve());
        checkBinaryCurve("sect571r1", new Sect571Curve());
        // their a (and b) are not in this copy: the standard ones are set for the test
        checkBinaryCurve("sect113r1", withStandardCoefficients(new Sect113Curve(), "sect113r1"));
        checkBinaryCurve("sect131r1", withStandardCoefficients(new Sect131Curve(), "sect131r1"));

        Sect239k1Curve curve = new Sect239k1Curve();
        X9ECParameters params = CustomNamedCurves.getByName("sect239k1");
        assertEquals(params.getN(), curve.order);
        assertTrue(multiply(generator(curve, params.getG()), curve.order).isInfinity());
    }

    private static Curve2 withStandardCoefficients(Curve2 curve, String name) {
        X9ECParameters params = CustomNamedCurves.getByName(name);
        curve.coefficientA = curve.fromBigInteger(params.getCurve().getA().toBigInteger());
        curve.coefficientB = curve.fromBigInteger(params.getCurve().getB().toBigInteger());
        return curve;
    }

    private static void checkBinaryCurve(String name, Curve2 curve) {
        ECPoint bg = CustomNamedCurves.getByName(name).getG();
        CurvePoint5 g = generator(curve, bg);

        assertSame(bg.twice(), g.twice());
        assertSame(bg.multiply(BigInteger.valueOf(3)), g.add(g.twice()));
        // 7G is computed as three doublings to 8G plus the negation of G, which also exercises
        // negate.
        assertSame(bg.multiply(BigInteger.valueOf(7)), g.twice().twice().twice().add(g.negate()));
        assertTrue(g.add(g.negate()).isInfinity());
    }

    @Test
    public void primeCurvesDoublingAdditionAndOrder() {
        checkPrimeCurve("secp192r1", new Curve192());
        checkPrimeCurve("secp192k1", new PrimeFieldCurve2());
        checkPrimeCurve("sm2p256v1", new BinaryFieldCurve2());
    }

    @Test
    public void curveFromParametersWithAnyA() {
        X9ECParameters params = org.bouncycastle.asn1.x9.ECNamedCurveTable.getByName("brainpoolP256r1");
        org.bouncycastle.math.ec.ECCurve c = params.getCurve();
        // The curve is built from parameters rather than a named class. brainpoolP256r1 has an a
        // that is not a special value such as 0 or -3.
        checkPrimeCurve(params, new Curve2.Params(c.getField().getCharacteristic(), c.getA().toBigInteger(),
                c.getB().toBigInteger(), params.getN(), params.getH(), true));
    }

    @Test
    public void primeFieldElementsAgreeWithArithmeticModP() {
        BigInteger p160 = new BigInteger("fffffffffffffffffffffffffffffffeffffac73", 16);
        BigInteger p25519 = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
        // The second element of each pair lies just below p, so sums and differences cross the
        // modulus. With a = 9 and b = p - 2 for p = 2^255 - 19, a + b reduces to 7 and a - b to
        // 11.
        checkField(p160, new Field160Element(new BigInteger("1234567890abcdef1234567890abcdef12345678", 16)),
                new Field160Element(p160.subtract(BigInteger.valueOf(5))));
        checkField(p25519, new Curve25519FieldElement(BigInteger.valueOf(9)),
                new Curve25519FieldElement(p25519.subtract(BigInteger.valueOf(2))));
    }

    private static void checkField(BigInteger p, FieldElement a, FieldElement b) {
        BigInteger x = a.toBigInteger();
        BigInteger y = b.toBigInteger();
        assertEquals(x.add(y).mod(p), a.add(b).toBigInteger());
        assertEquals(x.subtract(y).mod(p), a.subtract(b).toBigInteger());
        assertEquals(x.multiply(y).mod(p), a.multiply(b).toBigInteger());
        // Division is checked as multiplication by the BigInteger inverse of y mod p.
        assertEquals(x.multiply(y.modInverse(p)).mod(p), a.divide(b).toBigInteger());
        assertEquals(x.negate().mod(p), a.negate().toBigInteger());
        assertEquals(x.add(BigInteger.ONE).mod(p), a.addOne().toBigInteger());
        // The root is checked by squaring it back: a square has two roots, x and -x, and sqrt may
        // return either.
        FieldElement root = a.square().sqrt();
        assertEquals(x.pow(2).mod(p), root.square().toBigInteger());
    }

    private static void checkPrimeCurve(String name, Curve2 curve) {
        checkPrimeCurve(CustomNamedCurves.getByName(name), curve);
    }

    private static void checkPrimeCurve(X9ECParameters params, Curve2 curve) {
        ECPoint bg = params.getG();
        CurvePoint5 g = curve.createPoint(curve.fromBigInteger(bg.getAffineXCoord().toBigInteger()),
                curve.fromBigInteger(bg.getAffineYCoord().toBigInteger()));

        assertSame(bg.twice(), g.twice());
        assertSame(bg.multiply(BigInteger.valueOf(3)), g.add(g.twice()));
        assertSame(bg.multiply(BigInteger.valueOf(7)), g.twice().twice().twice().add(g.negate()));
        // n times G must be infinity; multiply does one doubling per bit of n.
        assertTrue(multiply(g, params.getN()).isInfinity());
    }
}
