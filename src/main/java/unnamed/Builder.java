package unnamed;

import android.util.SparseBooleanArray;

public final class Builder {

    public final SparseBooleanArray values = new SparseBooleanArray();
    public boolean built;

    /**
     * Adds a {@code flag} to the builder.
     */

    public void add(int flag) {
        Assertions.checkState(!built);
        values.append(flag, /* value= */ true);
    }

    /**
     * Builds a {@link SparseKeySet} instance. Must only be called once on each Builder
     * instance.
     */

    public SparseKeySet build() {
        Assertions.checkState(!built);
        built = true;
        return new SparseKeySet(values);
    }
}
