package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/** A curve over the prime field of q elements. */
public abstract class PrimeCurveBase extends Curve2 {
    public final BigInteger q;

    protected PrimeCurveBase(BigInteger q) {
        this.q = q;
    }

    public abstract FieldElement randomFieldElement(SecureRandom random);
}
