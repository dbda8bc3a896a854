/*
 * Each method builds a fresh LinkedHashSet copy in insertion order, so the sets passed in are left
 * unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** setOf/plus/minus on sets (as kotlin.collections.SetsKt), keeping insertion order. */
public final class SetUtils {
    private SetUtils() {
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        // Duplicates keep only their first position: setOf(b, a, b) iterates b, a.
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        // Adding an element already present leaves the copy equal to the input, with its order
        // unchanged.
        result.add(element);
        return result;
    }

    public static <T> Set<T> minus(Set<? extends T> set, T element) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        result.remove(element);
        return result;
    }

    public static <T> Set<T> difference(Set<? extends T> set, Collection<?> other) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        // Elements of other that are absent from set, or of another type, are simply ignored.
        result.removeAll(other);
        return result;
    }
}
