package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224R1FieldElement;
import org.bouncycastle.math.raw.Nat224;

/** An element of the field of secp224r1 (BinaryKoblitzCurve); Bouncy Castle's SecP224R1FieldElement does the arithmetic. */
public final class Prime224FieldElement extends BcFieldElement {
    public static final BigInteger MODULUS = SecP224R1Curve.q;

    public Prime224FieldElement(BigInteger x) {
        super(new SecP224R1FieldElement(x));
    }

    /** From seven little-endian 32-bit words. */
    public Prime224FieldElement(int[] words) {
        this(Nat224.toBigInteger(words));
    }

    private Prime224FieldElement(ECFieldElement value) {
        super(value);
    }

    @Override
    public FieldElement wrap(ECFieldElement value) {
        return new Prime224FieldElement(value);
    }
}
