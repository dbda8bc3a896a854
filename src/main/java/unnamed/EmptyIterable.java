/*
 * Singleton iterable with no elements; every call to iterator() returns the shared EMPTY_ITERATOR.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object>, ElementIterable<Object> {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator<Object> iterator() {
        return Preconditions2.EMPTY_ITERATOR;
    }
}
