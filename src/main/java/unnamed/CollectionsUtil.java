package unnamed;

import java.util.LinkedHashSet;

/** Set helpers for the title lists. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** The elements of both, each once, first's order then second's. */
    public static <T> LinkedHashSet<T> union(Iterable<? extends T> first, Iterable<? extends T> second) {
        LinkedHashSet<T> result = new LinkedHashSet<>();
        for (T item : first) {
            result.add(item);
        }
        for (T item : second) {
            result.add(item);
        }
        return result;
    }
}
