/*
 * Static Iterable helpers: one gives a size only for Collections, and the other flattens an
 * iterable of iterables into one new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class IterableUtils extends MapUtils {
    public static int sizeOf(Iterable iterable, int defaultSize) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        // A non-Collection is not iterated; the caller's default is returned.
        return defaultSize;
    }

    public static ArrayList flatten(Iterable iterable) {
        ArrayList list = new ArrayList<>();
        for (Iterable item : (Iterable<Iterable>) iterable) {
            // Each inner iterable's elements are appended in order.
            ListSorter.addAll(list, item);
        }
        return list;
    }
}
