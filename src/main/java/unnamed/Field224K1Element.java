package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224K1FieldElement;
import org.bouncycastle.math.raw.Nat224;

/** An element of the field of secp224k1 (F2mCurve); Bouncy Castle's SecP224K1FieldElement does the arithmetic. */
public final class Field224K1Element extends BcFieldElement {
    public static final BigInteger MODULUS = SecP224K1Curve.q;

    public Field224K1Element(BigInteger x) {
        super(new SecP224K1FieldElement(x));
    }

    /** From seven little-endian 32-bit words. */
    public Field224K1Element(int[] words) {
        this(Nat224.toBigInteger(words));
    }

    private Field224K1Element(ECFieldElement value) {
        super(value);
    }

    @Override
    public FieldElement wrap(ECFieldElement value) {
        return new Field224K1Element(value);
    }
}
