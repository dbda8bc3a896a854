package unnamed;

import java.math.BigInteger;

/** The domain of a named curve: the curve, its base point (as encoded), the base point's order n, the cofactor h and the seed. */
public final class CurveParameters {
    public final Curve2 curve;
    public final EcPublicKeyHolder g;
    public final BigInteger n;
    public final BigInteger h;
    public final byte[] seed;

    public CurveParameters(Curve2 curve, EcPublicKeyHolder g, BigInteger n, BigInteger h, byte[] seed) {
        this.curve = curve;
        this.g = g;
        this.n = n;
        this.h = h;
        this.seed = seed;
    }
}
