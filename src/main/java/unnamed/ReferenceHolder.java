/*
 * TypedValue2 subclass that adds a mutable payload byte array, which the constructor leaves unset.
 */
package unnamed;

public final class ReferenceHolder extends TypedValue2 {
    public byte[] payload;

    public ReferenceHolder(Object value, boolean flag) {
        super(value, flag);
    }
}
