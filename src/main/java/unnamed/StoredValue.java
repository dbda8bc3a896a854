package unnamed;

/**
 * One typed value of the cache store, kept under an int key; getType gives its type code
 * (2 int, 3 float, 4 long) and the as* methods read it as another type.
 */
public abstract class StoredValue {
    public int key;

    public abstract byte getType();

    public abstract boolean asBoolean();

    public abstract float asFloat();

    public abstract int asInt();

    public abstract long asLong();

    public abstract String asString();
}
