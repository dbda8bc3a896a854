/*
 * Static list, set and join helpers over Iterable and Collection. Most hand straight on to
 * kotlin.collections.CollectionsKt, and many are plain aliases of one another under other names or
 * argument orders. The helpers written out here (filter, minus, flatten, sorted, prepend,
 * concatAll, the min and max searches, normalize) build a fresh list or array and leave their
 * input unchanged. pollFirst, addAll and addAllTo are the ones that change a collection they are
 * given. asCollection gives back its argument itself when that is already a Collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers in the manner of kotlin.collections; most hand on to CollectionsKt. */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    /** joinToString with the default mask of a Kotlin call: bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Each set mask bit replaces the argument with Kotlin's default. Bits 3 and 4 are ignored,
        // because the limit is fixed at -1 (no truncation) and the truncation text at "...".
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString(Iterable iterable) {
        // Mask 63 sets every default bit, giving separator ", ", no prefix or postfix and no
        // transform, so [1, 2, 3] becomes "1, 2, 3".
        return joinToString(iterable, null, null, null, null, 63);
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String joinWithSpace(Iterable iterable) {
        // Mask 62 leaves bit 0 clear, so the given separator is kept while the rest fall back to
        // their defaults; [a, b] becomes "a b".
        return joinToString(iterable, " ", null, null, null, 62);
    }

    public static StringBuilder joinTo(Iterable iterable, StringBuilder builder, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform) {
        // The cast holds because joinTo returns the same builder it appended to.
        return (StringBuilder) CollectionsKt.joinTo(iterable, builder, separator, prefix, postfix, -1, "...", transform);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> g1(Iterable<? extends T> iterable) {
        return toList(iterable);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> iterable) {
        return toList(iterable);
    }

    public static <T> ArrayList<T> copyOf(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toHashSet(iterable);
    }

    public static Collection asCollection(Iterable iterable) {
        // A Collection is returned as is, not copied. Any other Iterable is read once into a list,
        // so the result can answer size and contains.
        return iterable instanceof Collection ? (Collection) iterable : toList(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> Z0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return sortedWith(iterable, comparator);
    }

    public static <T> List<T> sortWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return sortedWith(iterable, comparator);
    }

    public static <T> List<T> toSortedList(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return sortedWith(iterable, comparator);
    }

    public static List sorted(Iterable iterable) {
        // Copied first so the input is never reordered. The elements must be mutually Comparable,
        // or the sort throws ClassCastException.
        ArrayList list = new ArrayList(asCollection(iterable));
        java.util.Collections.sort(list);
        return list;
    }

    public static <T> List<T> sorted(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return sortedWith(iterable, comparator);
    }

    public static <T> List<T> reversed(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static <T> List<T> shuffled(Iterable<? extends T> iterable) {
        return CollectionsKt.shuffled(iterable);
    }

    public static <T> List<T> distinct(Iterable<? extends T> iterable) {
        // Keeps the first occurrence of each element, in iteration order.
        return CollectionsKt.distinct(iterable);
    }

    public static <T> ArrayList<T> filterNotNull(Iterable<? extends T> iterable) {
        return new ArrayList<>(CollectionsKt.filterNotNull(iterable));
    }

    public static <T> List<T> filter(Iterable<? extends T> iterable, Function1<? super T, Boolean> predicate) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : iterable) {
            // The predicate must not return null, since its answer is unboxed.
            if (predicate.invoke(item).booleanValue()) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        ArrayList<T> list = new ArrayList<>(collection);
        CollectionsKt.addAll(list, elements);
        return list;
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> collection, Object element) {
        // Adds element as a single item even when it is itself a collection. A call whose argument
        // is statically typed Iterable picks the overload above instead, and that overload adds
        // the argument's items.
        ArrayList list = new ArrayList(collection);
        list.add(element);
        return list;
    }

    public static <T> ArrayList<T> plusElement(Collection<? extends T> collection, Object element) {
        return plus(collection, element);
    }

    public static <T> ArrayList<T> withElement(Collection<? extends T> collection, Object element) {
        return plus(collection, element);
    }

    public static <T> ArrayList<T> appendTo(Collection<? extends T> collection, Object element) {
        return plus(collection, element);
    }

    public static <T> ArrayList<T> prepend(Collection<? extends T> collection, Object element) {
        // Sized for the existing items plus the new first one, so the list never has to grow.
        ArrayList list = new ArrayList(collection.size() + 1);
        list.add(element);
        list.addAll(collection);
        return list;
    }

    public static <T> ArrayList<T> concat(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    /** The first array followed by each of the others, in one array of the first one's type. */
    public static <T> T[] concatAll(T[] first, T[][] rest) {
        // For example, a first array of length 2 and rest arrays of lengths 3 and 1 give a total
        // length of 6 and copy offsets of 2 and then 5.
        int length = first.length;
        for (T[] array : rest) {
            length += array.length;
        }
        // copyOf keeps first's runtime array type and pads it with nulls up to the full length,
        // and the loop below fills that padding. A rest element that the type cannot hold makes
        // arraycopy throw ArrayStoreException.
        T[] result = java.util.Arrays.copyOf(first, length);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static <T> ArrayList<T> concatLists(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    public static <T> ArrayList<T> mergeLists(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<?> elements) {
        // Every occurrence of an item found in elements is dropped. When elements is a list, each
        // contains call scans it.
        Collection<?> other = asCollection(elements);
        ArrayList<T> list = new ArrayList<>();
        for (T item : iterable) {
            if (!other.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public static <T> List<T> without(Iterable<? extends T> iterable, T element) {
        // Unlike minus above, only the first occurrence of element is removed.
        return CollectionsKt.minus(iterable, element);
    }

    public static <T> void addAllTo(Iterable<? extends T> iterable, Collection<? super T> destination) {
        CollectionsKt.addAll(destination, iterable);
    }

    public static <T> ArrayList<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (Iterable<? extends T> element : iterable) {
            CollectionsKt.addAll(list, element);
        }
        return list;
    }

    public static <T> ArrayList<List<T>> chunked(Iterable<? extends T> iterable, int size) {
        // Kotlin's chunked needs a positive size, and the last chunk may be shorter; five items
        // with size 2 give [a, b], [c, d], [e].
        return new ArrayList<>(CollectionsKt.chunked(iterable, size));
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int count) {
        // A negative count makes Kotlin throw IllegalArgumentException, and a count above the size
        // returns every item. The same rules hold for takeLast, drop and dropLast.
        return CollectionsKt.take(iterable, count);
    }

    public static <T> List<T> take(int count, Iterable<? extends T> iterable) {
        return take(iterable, count);
    }

    public static <T> List<T> takeFirst(Iterable<? extends T> iterable, int count) {
        return take(iterable, count);
    }

    public static <T> List<T> takeLast(int count, List<? extends T> list) {
        return CollectionsKt.takeLast(list, count);
    }

    public static <T> List<T> takeLast(List<? extends T> list, int count) {
        return CollectionsKt.takeLast(list, count);
    }

    public static <T> List<T> drop(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.drop(iterable, count);
    }

    public static <T> List<T> drop(int count, Iterable<? extends T> iterable) {
        return drop(iterable, count);
    }

    public static <T> List<T> dropLast(List<? extends T> list, int count) {
        return CollectionsKt.dropLast(list, count);
    }

    public static <T> T first(Iterable<? extends T> iterable) {
        // Throws NoSuchElementException when empty, whereas firstOrNull below returns null.
        return CollectionsKt.first(iterable);
    }

    public static <T> T firstOf(Iterable<? extends T> iterable) {
        return first(iterable);
    }

    public static <T> T firstItem(Iterable<? extends T> iterable) {
        return first(iterable);
    }

    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T elementOrNull(Iterable<? extends T> iterable) {
        return firstOrNull(iterable);
    }

    public static <T> T pollFirst(List<? extends T> list) {
        // Removes the head from the given list itself, so that list must be mutable; an empty list
        // gives null.
        return list.isEmpty() ? null : list.remove(0);
    }

    public static <T> T last(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static <T> T singleOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        // Any index outside 0..size-1, negative ones included, gives null instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T getItem(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T elementAtOrNull(List<? extends T> list, int index) {
        return getOrNull(index, list);
    }

    public static <T> T elementAt(Collection<? extends T> collection, Random random) {
        // Picks a random element through random below; no index is involved.
        return random(collection, random);
    }

    public static <T> T elementAt(int index, Iterable<? extends T> iterable) {
        return CollectionsKt.elementAt(iterable, index);
    }

    public static <T> T random(Collection<? extends T> collection, Random random) {
        if (collection.isEmpty()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        // nextInt(size) is uniform over 0..size-1, so three items give 0, 1 or 2. elementAt walks
        // a collection that is not a list to reach that position.
        return CollectionsKt.elementAt(collection, random.nextInt(collection.size()));
    }

    public static <T> T randomElement(Collection<? extends T> collection, Random random) {
        return random(collection, random);
    }

    public static <T> T minWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        // first throws NoSuchElementException on an empty iterable. The loop then walks the
        // iterable again from the start, so it must support a second pass. The strict less-than
        // keeps the earliest of several equal minima.
        T min = first(iterable);
        for (T item : iterable) {
            if (comparator.compare(item, min) < 0) {
                min = item;
            }
        }
        return min;
    }

    public static <T> T maxWithOrNull(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T max = it.next();
        while (it.hasNext()) {
            T item = it.next();
            // The strict less-than keeps the earliest of several equal maxima.
            if (comparator.compare(max, item) < 0) {
                max = item;
            }
        }
        return max;
    }

    public static Object minOrNull(Iterable iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Comparable min = (Comparable) it.next();
        while (it.hasNext()) {
            Comparable item = (Comparable) it.next();
            // Every element is cast to Comparable; as above, ties keep the earliest.
            if (min.compareTo(item) > 0) {
                min = item;
            }
        }
        return min;
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static boolean containsItem(Iterable iterable, Object element) {
        return contains(iterable, element);
    }

    public static boolean isEmpty(Collection collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Only a Collection gives its size here; any other Iterable returns defaultSize without
        // being iterated.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int sizeOf(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        // Each Integer is unboxed, so a null element throws NullPointerException.
        return CollectionsKt.toIntArray(collection);
    }

    public static byte[] toByteArray(Collection<Byte> collection) {
        return CollectionsKt.toByteArray(collection);
    }

    /** Drops blank entries and trims the rest. */
    public static List<String> normalize(Iterable<String> iterable) {
        ArrayList<String> list = new ArrayList<>();
        for (String s : iterable) {
            // trim strips characters up to U+0020 at both ends. So "  a " is kept as "a", while
            // null entries and entries of only spaces or tabs are dropped.
            if (s != null && !s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

}
