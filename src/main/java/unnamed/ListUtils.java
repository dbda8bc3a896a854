/*
 * Kotlin-style list builders. listOf gives a fixed-size view of the varargs array or the shared
 * empty list, while arrayListOf copies the elements into a growable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** listOf/arrayListOf/indices; the map and collection helpers are inherited. */
public final class ListUtils extends MapUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Arrays.asList is backed by the argument array, so set works but add and remove throw.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static <T> List<T> listOfNotNull(T element) {
        return element != null ? Collections.singletonList(element) : Collections.emptyList();
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static IntProgression indices(Collection collection) {
        // Runs 0 to size minus 1 in steps of 1: three elements give 0, 1, 2, and an empty
        // collection gives an end of -1, below the start.
        return new IntProgression(0, collection.size() - 1, 1);
    }
}
