/*
 * Base for immutable hash sets. construct removes duplicates into an open-addressed table and
 * returns an empty, singleton or table-backed set. Equality compares size and containment, and is
 * short-circuited by hash codes when both sides can supply them cheaply. The list view is built on
 * first use and cached.
 */
package unnamed;

import com.google.j2objc.annotations.RetainedWith;

import java.util.Arrays;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableSetBase<E> extends ImmutableValues<E> implements Set<E> {
    public static final int DEFAULT_FLAGS = 0;
    @NullableDecl
    @RetainedWith
    public transient ImmutableList<E> asListCache;

    public ImmutableList createAsList() {
        // Copies the elements in iteration order into a new array and wraps it as a list.
        Object[] array = toArray(ImmutableValues.EMPTY_ARRAY);
        return ImmutableList.construct(array.length, array);
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        // Different hashes prove inequality without a containment scan. A RegularImmutableSet, or
        // a singleton with a cached nonzero hash, reports fast hashing.
        if ((object instanceof ImmutableSetBase) && isHashCodeFast() && ((ImmutableSetBase) object).isHashCodeFast() && hashCode() != object.hashCode()) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> set = (Set) object;
        // An exception thrown by element lookups during containsAll is reported as not equal.
        try {
            if (size() != set.size() || !containsAll(set)) {
                equal = false;
            }
            return equal;
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return SetHashing.hashOf(this);
    }

    public boolean isHashCodeFast() {
        return this instanceof RegularImmutableSet;
    }

    public static <E> ImmutableSetBase<E> construct(int n, Object... elements) {
        switch (n) {
            case 0:
                return RegularImmutableSet.EMPTY;
            case 1:
                return new SingletonImmutableSet(elements[0]);
            default:
                // The table is sized for n. Example: n 3 gives 8 slots, because 4 slots times 0.7
                // is 2.8, which is below 3.
                int tableSize = tableSizeFor(n);
                Object[] hashTable = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniques = 0;
                for (int i = 0; i < n; i++) {
                    Object element = elements[i];
                    // A null element aborts with a NullPointerException that names its index.
                    if (element == null) {
                        DispatchingAction.throwNullPointer(DispatchingAction.concatWithInt(i, "at index "));
                        return null;
                    }
                    int elementHash = element.hashCode();
                    int smeared = CodeValidator.smear(elementHash);
                    // Linear probing from the smeared hash. Duplicates are skipped, and each new
                    // element is moved to the front of elements, which is overwritten in place.
                    while (true) {
                        int index = smeared & mask;
                        Object value = hashTable[index];
                        if (value == null) {
                            elements[uniques] = element;
                            hashTable[index] = element;
                            hashCode += elementHash;
                            uniques++;
                            break;
                        } else if (value.equals(element)) {
                            break;
                        } else {
                            smeared++;
                        }
                    }
                }
                // Clears the slots freed by duplicates. Example: input a, b, a with n 3 keeps 2
                // uniques and nulls slot 2.
                Arrays.fill(elements, uniques, n, null);
                // If only one distinct element remains, a singleton is returned with that
                // element's hash already cached.
                if (uniques == 1) {
                    return new SingletonImmutableSet(hashCode, elements[0]);
                }
                // Heavy duplication rebuilds with a smaller table. Example: n 10 uses 16 slots,
                // but 2 uniques need only 4, which is less than 8, so construct runs again.
                if (tableSizeFor(uniques) < tableSize / 2) {
                    return construct(uniques, elements);
                }
                // The array is kept when the unique elements fill at least three quarters of it,
                // and trimmed otherwise. Example: for length 8 that threshold is 4 + 2 = 6.
                Object[] copyOf = (uniques >= (elements.length >> 1) + (elements.length >> 2)) ? elements : Arrays.copyOf(elements, uniques);
                return new RegularImmutableSet(hashCode, mask, uniques, copyOf, hashTable);
        }
    }

    /**
     * Returns the smallest power of two that keeps the load factor at or below 0.7, treating any
     * size below 2 as 2.
     */
    public static int tableSizeFor(int expectedSize) {
        int max = Math.max(expectedSize, 2);
        boolean fits = true;
        // Below 751619276, about 0.7 of 2^30, doubling cannot overflow. Example: 10 gives 16.
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1) << 1;
            while (((double) highestOneBit) * 0.7d < ((double) max)) {
                highestOneBit <<= 1;
            }
            return highestOneBit;
        }
        // Larger sizes are capped at 2^30 slots. A size of 2^30 or more is rejected.
        if (max >= 1073741824) {
            fits = false;
        }
        if (fits) {
            return 1073741824;
        }
        DispatchingAction.throwIllegalArgumentMessage("collection too large");
        return 0;
    }

    @Override
    public ImmutableList asImmutableList() {
        // Lazy cache without locking. Concurrent first calls may each build a list, and the last
        // write wins.
        ImmutableList<E> immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList;
        }
        immutableList = createAsList();
        this.asListCache = immutableList;
        return immutableList;
    }
}
