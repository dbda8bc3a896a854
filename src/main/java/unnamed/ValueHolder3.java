/*
 * Holds one HeldValue, set in the constructor, as a HeldValueHolder.
 */
package unnamed;

public final class ValueHolder3 implements HeldValueHolder {

    public final HeldValue delegate;

    public ValueHolder3(HeldValue delegate) {
        this.delegate = delegate;
    }

}
