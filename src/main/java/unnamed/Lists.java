package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** listOf(...), sequenceOf(...) and the empty list; the base of the sequence helpers. */
public class Lists {
    public static final List EMPTY = Collections.emptyList();

    protected Lists() {
    }

    /** A sequence over the given elements (as kotlin.sequences.sequenceOf); it is Iterable too. */
    public static final class ArraySequence<T> implements ElementIterable, Iterable<T> {
        private final T[] elements;

        ArraySequence(T[] elements) {
            this.elements = elements;
        }

        @Override
        public Iterator<T> iterator() {
            return Arrays.asList(this.elements).iterator();
        }
    }

    @SafeVarargs
    public static <T> ArraySequence<T> of(T... elements) {
        return new ArraySequence<>(elements);
    }

    @SafeVarargs
    public static <T> ArraySequence<T> x(T... elements) {
        return new ArraySequence<>(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
