/*
 * A Map that also offers snapshot(), whose return type is left as Object.
 */
package unnamed;

import java.util.Map;

public interface ImmutableMap2 extends Map, IteratorMarker {
    Object snapshot();
}
