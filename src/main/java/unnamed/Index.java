/*
 * Holds BaseRenderer objects in a map keyed by two integers, with the inner level sorted.
 */
package unnamed;

import java.util.HashMap;
import java.util.TreeMap;

public final class Index {
    public HashMap<Integer, TreeMap<Integer, BaseRenderer>> entries;
}
