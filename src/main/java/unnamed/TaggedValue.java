/*
 * Immutable holder pairing an int code and a name with an arbitrary value, all set once in the
 * constructor.
 */
package unnamed;

public final class TaggedValue {
    public final int code;
    public final String name;
    public final Object value;

    public TaggedValue(int code, String name, Object obj) {
        this.value = obj;
        this.name = name;
        this.code = code;
    }
}
