/*
 * Holds parallel arrays of int tags and Object values, sized 8 by the no-argument constructor and
 * empty in the shared DEFAULT_INSTANCE. equals and hashCode read neither array, so every qv5
 * matches every other and hashes to one constant.
 */
package unnamed;

public final class qv5 {

    public static final qv5 DEFAULT_INSTANCE =
            new qv5(new int[0], new Object[0]);

    public int memoizedSerializedSize = -1;

    public final int[] tags;

    public final Object[] values;

    public qv5() {
        this(new int[8], new Object[8]);
    }

    public qv5(int[] tags, Object[] values) {
        this.tags = tags;
        this.values = values;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof qv5)) {
            return false;
        }
        final qv5 other = (qv5) obj;
        // all instances compare equal
        return true;
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
