package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Filters a collection of items by a predicate, keeping their order. */
public final class ItemFilters {
    private ItemFilters() {
    }

    /** The items the predicate answers true for; the bits of mask are not read. */
    public static <T> List<T> filter(Iterable<? extends T> items, Function1<? super T, Boolean> predicate, int mask) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
