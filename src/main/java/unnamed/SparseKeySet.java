package unnamed;

import android.util.SparseBooleanArray;

/**
 * An immutable wrapper around a {@link SparseBooleanArray}, providing simple and fast
 * lookups and loops.
 */
public final class SparseKeySet {

    public final SparseBooleanArray values;

    public SparseKeySet(SparseBooleanArray sparseBooleanArray) {
        this.values = sparseBooleanArray;
    }

    /** Returns the key at the given {@code index}. */

    public int keyAt(int index) {
        Assertions.checkIndex(index, values.size());
        return values.keyAt(index);
    }

    /**
     * Overrides the default behavior for {@link SparseBooleanArray#equals(Object)} which compares
     * object references instead of stored values for API levels older than 24.
     *
     * <p>{@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseKeySet)) {
            return false;
        }
        SparseKeySet other = (SparseKeySet) obj;
        SparseBooleanArray otherValues = other.values;
        if (Defaults.sdkLevel < 24) {
            if (values.size() != otherValues.size()) {
                return false;
            }
            for (int i = 0; i < values.size(); i++) {
                if (keyAt(i) != other.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.values.equals(otherValues);
    }

    @Override

    public int hashCode() {
        if (Defaults.sdkLevel < 24) {
            int hashCode = values.size();
            for (int i = 0; i < values.size(); i++) {
                hashCode = 31 * hashCode + keyAt(i);
            }
            return hashCode;
        }
        return values.hashCode();
    }
}
