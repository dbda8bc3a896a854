/*
 * Compares two sets by content, not identity: tag arrays must match element by element and value
 * arrays deeply, and the hash uses the same contents, so equal sets hash alike.
 */
package unnamed;

import java.util.Arrays;

/** The fields of a parsed protobuf-lite message that its schema does not know: tags and values. */
public final class UnknownFieldSet {
    /**
     * One shared empty set with zero tags and values.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(new int[0], new Object[0]);

    public final int[] tags;
    public final Object[] values;
    public int memoizedSerializedSize = -1;

    public UnknownFieldSet(int[] tags, Object[] values) {
        this.tags = tags;
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // deepEquals looks inside values that are themselves arrays and compares their elements.
        return Arrays.equals(tags, other.tags) && Arrays.deepEquals(values, other.values);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(tags) + Arrays.deepHashCode(values);
    }
}
