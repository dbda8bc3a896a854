/*
 * Anything that can hand out an iterator over its elements of type T.
 */
package unnamed;

import java.util.Iterator;

public interface ElementIterable<T> {
    Iterator<T> iterator();
}
