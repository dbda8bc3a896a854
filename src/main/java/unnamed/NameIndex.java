/*
 * Pairs a name map keyed by stream with a display-name map kept in insertion order, storing the
 * caller's maps rather than copies.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NameIndex {
    public final HashMap names;
    public final LinkedHashMap displayNames;

    public NameIndex(HashMap keyByStream, LinkedHashMap displayMap) {
        this.names = keyByStream;
        this.displayNames = displayMap;
    }

    /**
     * Returns null when the stream has no entry.
     */
    public final String getName(String stream) {
        return (String) names.get(stream);
    }
}
