package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

/** An element of the field of integers modulo a prime q (any prime); Bouncy Castle's ECFieldElement.Fp does the arithmetic. */
public final class FpFieldElement extends BcFieldElement {
    public FpFieldElement(ECFieldElement value) {
        super(value);
    }

    @Override
    public FieldElement wrap(ECFieldElement value) {
        return new FpFieldElement(value);
    }
}
