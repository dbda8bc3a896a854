/*
 * Static wrappers for in-place list operations: sorting goes to Collections.sort, while removal by
 * predicate and bulk adding go to the Kotlin CollectionsKt helpers. Each call changes the list or
 * collection it is given.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** In-place list operations of kotlin.collections: sortWith, addAll and removeAll(predicate). */
public final class ListSorter {
    private ListSorter() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        // A list of zero or one element is already sorted, so Collections.sort is not called.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /**
     * Same as sortWith. The argument type picks the overload, so a comparator sorts while a
     * predicate removes.
     */
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        sortWith(list, comparator);
    }

    /** Drops the elements the predicate accepts (the form taking a predicate). */
    public static <T> boolean sort(List<T> list, Function1<? super T, Boolean> predicate) {
        // This overload removes rather than sorts, and returns true only when at least one element
        // was dropped.
        return removeMatching(list, predicate);
    }

    public static <T> boolean removeMatching(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
