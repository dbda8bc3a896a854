/*
 * Holds an immutable set as an insertion-ordered element array plus an open-addressed lookup
 * table. contains probes the table, while iteration, the list view and array copies read the
 * element array in order. hashCode returns the value given at construction.
 */
package unnamed;

import java.util.Iterator;

/**
 * An immutable set of two or more elements: the elements in insertion order, and an open-addressed
 * hash table of them (its size a power of two, mask = size - 1) for lookups.
 */
public final class RegularImmutableSet<E> extends ImmutableSetBase<E> {
    /**
     * Both arrays are zero-length, so contains returns false at once without probing.
     */
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, ImmutableValues.EMPTY_ARRAY, ImmutableValues.EMPTY_ARRAY);
    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] elements;
    public final transient Object[] table;

    public RegularImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.hashCode = hashCode;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public final boolean contains(Object target) {
        Object[] table = this.table;
        if (target == null || table.length == 0) {
            return false;
        }
        // Linear probing from the smeared hash: with mask 7 and a smeared hash of 13, slots 5, 6
        // and 7 are tried, then it wraps to 0. A null slot ends the search as absent.
        for (int i = CodeValidator.smear(target.hashCode()); ; i++) {
            Object candidate = table[i & this.mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Iterator<E> iterator() {
        return asImmutableList().iterator();
    }

    @Override
    public final ImmutableList createAsList() {
        return ImmutableList.construct(this.size, this.elements);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        System.arraycopy(this.elements, 0, dst, offset, this.size);
        // Returns the index just past the copied elements, so a caller can keep filling dst from
        // there.
        return offset + this.size;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }
}
