/*
 * A map that reports no entries: get returns null for every key and size is 0, whatever array it
 * was built with.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class EmptyImmutableMap extends FrozenMap {
    /**
     * Shared instance backed by a zero-length array.
     */
    public static final EmptyImmutableMap EMPTY = new EmptyImmutableMap(new Object[0]);
    public final transient Object[] elements;

    public EmptyImmutableMap(Object[] elements) {
        this.elements = elements;
    }

    @Override // java.util.Map
    @CheckForNull
    public final Object get(@CheckForNull Object key) {
        return null;
    }

    @Override // java.util.Map
    public final int size() {
        return 0;
    }
}
