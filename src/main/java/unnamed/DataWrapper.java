/*
 * Pairs a base-class flag with a value that is either a String or a non-null Payload; getValue
 * casts to Payload, so it only works for the Payload constructor.
 */
package unnamed;

public class DataWrapper extends BaseOptions {
    public final Object value;

    public DataWrapper(boolean hasValue, String value) {
        super(hasValue);
        this.value = value;
    }

    public DataWrapper(boolean hasValue, Payload value) {
        super(hasValue);
        this.value = value;
        // Forces a NullPointerException for a null payload at construction time.
        value.getClass();
    }

    public Payload getValue() {
        return (Payload) this.value;
    }
}
