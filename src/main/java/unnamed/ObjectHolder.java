/*
 * Options object that holds one value and passes the flag on to BaseOptions. getValue casts the
 * value to OptionValue, so a value of another type throws ClassCastException.
 */
package unnamed;

public class ObjectHolder extends BaseOptions {
    public final Object value;

    public ObjectHolder(Object value, boolean z) {
        super(z);
        this.value = value;
    }

    public OptionValue getValue() {
        return (OptionValue) this.value;
    }
}
