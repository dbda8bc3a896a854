/*
 * An immutable, random-access list built from arrays through copyOf, of and construct. Reads go
 * through get(int) and size(), which subclasses provide, while iterators, search, equality and
 * hashing are built on those two calls. subList returns a view that shares the backing array and
 * maps its indexes by an offset. copyOf uses that view flag to copy such views instead of reusing
 * them. Every mutating List method throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableValues<E> implements List<E>, RandomAccess {
    /**
     * An immutable source is reused as is unless it is a partial view. Any other collection is
     * snapshotted with toArray and checked for nulls before wrapping.
     */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableValues) {
            ImmutableList list = ((ImmutableValues) collection).asImmutableList();
            if (list.isPartialView()) {
                // a partial view shares a larger backing array, so copy only its own elements
                Object[] objArr = list.toArray(ImmutableValues.EMPTY_ARRAY);
                list = construct(objArr.length, objArr);
            }
            return list;
        }
        Object[] objArr = collection.toArray();
        FloatRounding.checkNoNulls(objArr);
        return construct(objArr.length, objArr);
    }

    /**
     * The five values are null-checked before being wrapped, so a null argument makes the call
     * fail.
     */
    public static ObjectArrayImmutableList of(Long l1, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l1, l2, l3, l4, l5};
        FloatRounding.checkNoNulls(objArr);
        return construct(5, objArr);
    }

    public static ObjectArrayImmutableList of(Object obj) {
        Object[] objArr = {obj};
        FloatRounding.checkNoNulls(objArr);
        return construct(1, objArr);
    }

    /**
     * A zero count returns the shared EMPTY list instead of allocating a new one. The count tells
     * the list how many leading array slots it holds.
     */
    public static ObjectArrayImmutableList construct(int i, Object[] objArr) {
        if (i == 0) {
            return ObjectArrayImmutableList.EMPTY;
        }
        return new ObjectArrayImmutableList(i, objArr);
    }

    public final UnmodifiableIterator listIteratorAtStart() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // Index size() is allowed, giving an iterator that starts past the last element.
        com.google.common.base.Preconditions.checkPositionIndex(i, size());
        return new ImmutableListIterator<>(this, i);
    }

    @Override
    public ImmutableList<E> subList(int i, int i2) {
        // Takes a range from i inclusive to i2 exclusive. A full range returns this list and an
        // empty range returns EMPTY, so a view is only built for a strict, non-empty slice. For
        // example, subList(2, 5) on a list of 10 gives offset 2 and length 3.
        com.google.common.base.Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ObjectArrayImmutableList.EMPTY;
        }
        // A view that owns no array and maps each index onto the enclosing list by adding offset.
        // With offset 2, get(1) reads element 3 of the parent.
        final class SubList extends ImmutableList<E> {

            public final transient int length;
            public final transient int offset;

            public SubList(int offset, int length) {
                this.offset = offset;
                this.length = length;
            }

            @Override
            public final boolean isPartialView() {
                return true;
            }

            @Override
            public final ImmutableList<E> subList(int i, int i2) {
                com.google.common.base.Preconditions.checkPositionIndexes(i, i2, this.length);
                int i3 = this.offset;
                return ImmutableList.this.subList(i + i3, i2 + i3);
            }

            @Override
            public final E get(int i) {
                com.google.common.base.Preconditions.checkElementIndex(i, this.length);
                return ImmutableList.this.get(i + this.offset);
            }

            @Override
            public final Iterator iterator() {
                return listIterator(0);
            }

            @Override
            public final ListIterator listIterator() {
                return listIterator(0);
            }

            @Override
            public final int size() {
                return this.length;
            }

            /**
             * The view's slice of the shared array begins at the parent's start plus offset.
             */
            @Override
            public final int internalArrayStart() {
                return ImmutableList.this.internalArrayStart() + this.offset;
            }

            @Override
            public final int internalArrayEnd() {
                return ImmutableList.this.internalArrayStart() + this.offset + this.length;
            }

            @Override
            public final Object[] internalArray() {
                return ImmutableList.this.internalArray();
            }
        }
        return new SubList(i, i3);
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(int i, Object[] objArr) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // A RandomAccess list is compared by index. Any other list is walked with paired
        // iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Assertions.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext() || !Assertions.equal(it.next(), it2.next())) {
                return false;
            }
        }
        // Reached after this list is exhausted, so the lists match only when the other iterator is
        // exhausted too.
        if (!it2.hasNext()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = ~~(get(i2).hashCode() + i * 31);
        }
        return i;
    }

    @Override
    public final int indexOf(@NullableDecl Object obj) {
        int i = -1;
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            } else if (obj.equals(get(i2))) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        return i;
    }

    @Override
    public final int lastIndexOf(@NullableDecl Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }
}
