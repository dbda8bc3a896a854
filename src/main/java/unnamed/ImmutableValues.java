package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Base of the immutable collections (ImmutableList, ImmutableSetBase): every change throws, and a
 * collection may expose the array that backs it (internalArray, from internalArrayStart up to
 * internalArrayEnd).
 */
public abstract class ImmutableValues<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** The elements as an immutable list, in iteration order. */
    public ImmutableList<E> asImmutableList() {
        Object[] elements = toArray();
        return ImmutableList.construct(elements.length, elements);
    }

    /** Whether this is a view of part of a larger backing array. */
    public boolean isPartialView() {
        return false;
    }

    /** Copies the elements into dst from offset on, and answers the index after the last one. */
    public int copyIntoArray(int offset, Object[] dst) {
        for (E element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    /** The array that holds the elements, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
