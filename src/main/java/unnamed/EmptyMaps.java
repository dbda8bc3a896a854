/*
 * A map with no entries: AbstractMap builds size, get and containsKey on entrySet, which is the
 * JDK empty set, so every lookup misses; EMPTY and b alias INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty map (as kotlin.collections.EmptyMap). */
public final class EmptyMaps extends AbstractMap implements Serializable {
    public static final EmptyMaps INSTANCE = new EmptyMaps();
    public static final EmptyMaps EMPTY = INSTANCE;
    public static final EmptyMaps b = INSTANCE;

    private EmptyMaps() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
