/*
 * Gives a field element its arithmetic by handing each operation to the held Bouncy Castle
 * element. Each result is wrapped back through the subclass's wrap, so it stays in this element's
 * field. Operands must be of this type too, as their held element is taken directly.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;

/** A field element whose arithmetic is that of a Bouncy Castle field element it holds; each field has its subclass. */
public abstract class BcFieldElement extends FieldElement {
    public final ECFieldElement value;

    /**
     * The element is stored as given; each operation returns a new wrapper around a new result.
     */
    protected BcFieldElement(ECFieldElement value) {
        this.value = value;
    }

    /** The element of this field that holds value. */
    public abstract FieldElement wrap(ECFieldElement value);

    /**
     * Throws ClassCastException when b is not a BcFieldElement.
     */
    private static ECFieldElement of(FieldElement b) {
        return ((BcFieldElement) b).value;
    }

    @Override
    public BigInteger toBigInteger() {
        return value.toBigInteger();
    }

    @Override
    public int getFieldSize() {
        return value.getFieldSize();
    }

    @Override
    public boolean isZero() {
        return value.isZero();
    }

    @Override
    public boolean isOne() {
        return value.isOne();
    }

    @Override
    public boolean testBitZero() {
        return value.testBitZero();
    }

    @Override
    public FieldElement add(FieldElement b) {
        // a.add(b) adds the two held elements and wraps the sum; subtract, multiply and divide
        // follow the same pattern.
        return wrap(value.add(of(b)));
    }

    @Override
    public FieldElement addOne() {
        return wrap(value.addOne());
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        return wrap(value.subtract(of(b)));
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        return wrap(value.multiply(of(b)));
    }

    @Override
    public FieldElement divide(FieldElement b) {
        return wrap(value.divide(of(b)));
    }

    @Override
    public FieldElement negate() {
        return wrap(value.negate());
    }

    @Override
    public FieldElement square() {
        return wrap(value.square());
    }

    @Override
    public FieldElement invert() {
        return wrap(value.invert());
    }

    /** The square root, or null when this is not a square. */
    @Override
    public FieldElement sqrt() {
        ECFieldElement root = value.sqrt();
        return root == null ? null : wrap(root);
    }

    @Override
    public boolean equals(Object other) {
        // Equal exactly when the held elements are equal, which matches hashCode, as that hashes
        // the same element.
        return other == this || other instanceof BcFieldElement && value.equals(((BcFieldElement) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
