package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

/** Point arithmetic on the program's binary Koblitz curves gives the standard results. */
public class EcPointTest {

    /** The standard generator as a point of curve (lambda-affine: x and y/x + x). */
    private static CurvePoint5 generator(Curve2 curve, ECPoint g) {
        FieldElement x = curve.fromBigInteger(g.getAffineXCoord().toBigInteger());
        FieldElement y = curve.fromBigInteger(g.getAffineYCoord().toBigInteger());
        return curve.createPoint(x, y.divide(x).add(x));
    }

    private static void assertSame(ECPoint expected, CurvePoint5 actual) {
        ECPoint e = expected.normalize();
        CurvePoint5 a = actual.normalize();
        assertEquals(e.getAffineXCoord().toBigInteger(), a.x.toBigInteger());
        assertEquals(e.getAffineYCoord().toBigInteger(), a.getYCoord().toBigInteger());
    }

    private static CurvePoint5 multiply(CurvePoint5 p, BigInteger k) {
        CurvePoint5 r = p.curve.getInfinity();
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            r = r.twice();
            if (k.testBit(i)) {
                r = r.add(p);
            }
        }
        return r;
    }

    @Test
    public void sect239k1DoublingAdditionAndOrder() {
        X9ECParameters params = CustomNamedCurves.getByName("sect239k1");
        Sect239k1Curve curve = new Sect239k1Curve();
        CurvePoint5 g = generator(curve, params.getG());

        assertSame(params.getG().twice(), g.twice());
        assertSame(params.getG().multiply(BigInteger.valueOf(3)), g.add(g.twice()));
        assertSame(params.getG().multiply(BigInteger.valueOf(5)), g.twice().twice().add(g));
        assertTrue(g.add(g.negate()).isInfinity());
        assertEquals(params.getN(), curve.order);
        assertTrue(multiply(g, curve.order).isInfinity());
    }

    @Test
    public void primeCurvesDoublingAdditionAndOrder() {
        checkPrimeCurve("secp192r1", new Curve192());
        checkPrimeCurve("sm2p256v1", new BinaryFieldCurve2());
    }

    private static void checkPrimeCurve(String name, Curve2 curve) {
        X9ECParameters params = CustomNamedCurves.getByName(name);
        ECPoint bg = params.getG();
        CurvePoint5 g = curve.createPoint(curve.fromBigInteger(bg.getAffineXCoord().toBigInteger()),
                curve.fromBigInteger(bg.getAffineYCoord().toBigInteger()));

        assertSame(bg.twice(), g.twice());
        assertSame(bg.multiply(BigInteger.valueOf(3)), g.add(g.twice()));
        assertSame(bg.multiply(BigInteger.valueOf(7)), g.twice().twice().twice().add(g.negate()));
        assertTrue(multiply(g, params.getN()).isInfinity());
    }

    @Test
    public void sect409k1DoublingAndAddition() {
        X9ECParameters params = CustomNamedCurves.getByName("sect409k1");
        BinaryKoblitzCurve409 curve = new BinaryKoblitzCurve409();
        CurvePoint5 g = generator(curve, params.getG());

        assertSame(params.getG().twice(), g.twice());
        assertSame(params.getG().multiply(BigInteger.valueOf(7)), g.twice().twice().twice().add(g.negate()));
    }
}
