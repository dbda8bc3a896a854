package unnamed;

import java.util.Arrays;

@SuppressWarnings("ALL")
public final class LongSparseArray implements Cloneable {
    /**
     * Ascending over indices 0..size-1. Binary searches and the append fast path depend on this
     * order.
     */
    public long[] keys;
    public Object[] values;
    /**
     * Counts every used slot, including ones still holding DELETED, until a compaction runs.
     */
    public int size;
    public boolean garbage = false;

    public LongSparseArray() {
        int initialCapacity = 10;
        // Picks the smallest (1 << i) - 12 that is at least 8 bytes per slot. For 10 slots: 80
        // rounds up to 116, which gives 14 slots.
        int roundedSize = initialCapacity * 8;
        for (int i = 4; i < 32; i++) {
            int currentSize = (1 << i) - 12;
            if (roundedSize <= currentSize) {
                roundedSize = currentSize;
                break;
            }
        }

        int capacity = roundedSize / 8;
        keys = new long[capacity];
        values = new Object[capacity];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void put(Long value, long key) {
        // Value comes first and key second. A key larger than the last one is appended with no
        // search, and order still holds.
        if (size == 0 || key > keys[size - 1]) {
            // Compacts only when the arrays are full, so freed slots can be reused before growing.
            if (garbage && size >= keys.length) {
                int o = 0;
                long keys[] = this.keys;
                Object[] values = this.values;
                int size = this.size;
                for (int i = 0; i < size; i++) {
                    Object val = values[i];
                    if (val != SparseArrays.DELETED) {
                        if (i != o) {
                            keys[o] = keys[i];
                            values[o] = val;
                            // Clears the vacated slot so the array keeps no stale reference past
                            // size.
                            values[i] = null;
                        }
                        o++;
                    }
                }
                garbage = false;
                this.size = o;
            }
            // This reads the field, so pos is the post-compaction size.
            int pos = size;
            if (pos >= keys.length) {
                // Grows to fit one more slot, rounded the same way as the constructor. Full at 14
                // slots: 15*8=120 rounds to 244, giving 30 slots.
                int initialCapacity = pos + 1;
                int roundedSize = initialCapacity * 8;
                for (int i = 4; i < 32; i++) {
                    int currentSize = (1 << i) - 12;
                    if (roundedSize <= currentSize) {
                        roundedSize = currentSize;
                        break;
                    }
                }

                int capacity = roundedSize / 8;
                keys = Arrays.copyOf(keys, capacity);
                values = Arrays.copyOf(values, capacity);
            }
            keys[pos] = key;
            values[pos] = value;
            size = pos + 1;
            return;
        }
        // Keys at or below the last key need a search. An equal key replaces its value there.
        insert(value, key);
    }

    /**
     * Removes all key-value mappings from this LongSparseArray.
     */
    public final void clear() {
        int size = this.size;
        Object[] values = this.values;
        // Only value references are dropped; stale keys beyond size are never read. Capacity is
        // kept.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }

        this.size = 0;
        this.garbage = false;
    }

    /**
     * Returns a copy of this array with its own key and value arrays.
     */
    public final LongSparseArray clone() {
        LongSparseArray clone = null;
        try {
            clone = (LongSparseArray) super.clone();
            // Arrays are duplicated so the two maps don't see each other's inserts. Stored values
            // are shared, not copied.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public final Object get(long key) {
        // A negative result means the key is absent. A DELETED slot is also treated as absent.
        int i = SparseArrays.binarySearch(size, key, keys);
        if (i < 0 || values[i] == SparseArrays.DELETED) {
            return (null);
        } else {
            return (values[i]);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or -1L
     * if no such mapping has been made.
     */
    public final Object getOrNegativeOne(long key) {
        // Returns a boxed Long -1, not null, when the key is missing or deleted.
        Object valueIfKeyNotFound = -1L;
        int i = SparseArrays.binarySearch(size, key, keys);
        if (i < 0 || values[i] == SparseArrays.DELETED) {
            return (valueIfKeyNotFound);
        } else {
            return (values[i]);
        }
    }

    /**
     * Returns the key from the <code>index</code>th key-value mapping that this
     * LongSparseArray stores.
     */
    public final long keyAt(int index) {
        if (index < 0 || index >= size) {
            SparseArrays.throwIndexOutOfRange("Expected index to be within 0..size()-1, but was " + index);
            // Ends the path for the compiler. If the helper returned, this would throw a
            // NullPointerException.
            throw null;
        }
        // Compacts first so the index counts live entries only.
        if (garbage) {
            int n = 0;
            long keys[] = this.keys;
            Object[] values = this.values;
            int size = this.size;
            for (int i = 0; i < size; i++) {
                Object val = values[i];
                if (val != SparseArrays.DELETED) {
                    if (i != n) {
                        keys[n] = keys[i];
                        values[n] = val;
                        values[i] = null;
                    }
                    n++;
                }
            }
            garbage = false;
            this.size = n;
        }
        return keys[index];
    }

    /**
     * Puts a key/value pair into the array, replacing the previous mapping
     * for the key if there was one.
     */
    public final void insert(Object value, long key) {
        Object DELETED = SparseArrays.DELETED;
        int i = SparseArrays.binarySearch(size, key, keys);
        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i turns a negative search result into the insertion point.
            i = ~i;
            // The key falls between its neighbours, so a DELETED slot at the insertion point can
            // take it in place with no shifting.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
            } else {
                Object VALUE = value;
                if (garbage && size >= keys.length) {
                    int n = 0;
                    long keys[] = this.keys;
                    Object[] values = this.values;
                    int size = this.size;
                    for (int j = 0; j < size; j++) {
                        Object val = values[j];
                        if (val != DELETED) {
                            if (j != n) {
                                keys[n] = keys[j];
                                values[n] = val;
                                values[j] = null;
                            }
                            n++;
                        }
                    }
                    garbage = false;
                    size = n;
                    this.size = size;
                    // Compaction moved entries, so the insertion point has to be searched again.
                    i = ~SparseArrays.binarySearch(size, key, keys);
                }

                int pos = i;
                // Grows before shifting so that slots pos+1..size fit.
                if (this.size >= keys.length) {
                    int initialCapacity = this.size + 1;
                    int roundedSize = initialCapacity * 8;
                    for (int j = 4; j < 32; j++) {
                        int currentSize = (1 << j) - 12;
                        if (roundedSize <= currentSize) {
                            roundedSize = currentSize;
                            break;
                        }
                    }

                    int capacity = roundedSize / 8;
                    keys = Arrays.copyOf(keys, capacity);
                    values = Arrays.copyOf(values, capacity);
                }
                int size = this.size;
                int numToMove = size - pos;
                if (numToMove != 0) {
                    // Shifts keys right by one to open slot pos. Values are shifted by the same
                    // range on the next line.
                    System.arraycopy(keys, pos, keys, pos + 1, numToMove);
                    Ints.copyRange(pos + 1, pos, this.size, values, values);
                }
                keys[pos] = key;
                values[pos] = VALUE;
                this.size = size + 1;
            }
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseArray currently stores.
     */
    public final int size4() {
        // Compacts first so the count excludes DELETED slots.
        if (garbage) {
            int n = 0;
            long keys[] = this.keys;
            Object[] values = this.values;
            int size = this.size;
            for (int i = 0; i < size; i++) {
                Object val = values[i];
                if (val != SparseArrays.DELETED) {
                    if (i != n) {
                        keys[n] = keys[i];
                        values[n] = val;
                        values[i] = null;
                    }
                    n++;
                }
            }
            garbage = false;
            this.size = n;
        }
        return size;
    }

    /**
     * Returns the value from the <code>index</code>th key-value mapping that this
     * LongSparseArray stores.
     */
    public final Object valueAt(int index) {
        if (index < 0 || index >= size) {
            SparseArrays.throwIndexOutOfRange("Expected index to be within 0..size()-1, but was " + index);
            throw null;
        }
        if (garbage) {
            int n = 0;
            long keys[] = this.keys;
            Object[] values = this.values;
            int size = this.size;
            for (int i = 0; i < size; i++) {
                Object val = values[i];
                if (val != SparseArrays.DELETED) {
                    if (i != n) {
                        keys[n] = keys[i];
                        values[n] = val;
                        values[i] = null;
                    }
                    n++;
                }
            }
            garbage = false;
            this.size = n;
        }
        return values[index];
    }

    /**
     * Returns a string representation of this {@code LongSparseArray}.
     * <p> The string representation consists of a list of the
     * array's key-value mappings in the order returned by the
     * array's {@code keyAt} and {@code valueAt} methods, enclosed
     * in braces ("{}").  Adjacent mappings are separated by the
     * characters ", " (comma and space). Each key-value mapping is
     * rendered as the key followed by an equals sign ("="), followed
     * by the associated value. Keys and values are converted to
     * strings as by the String.valueOf() method.
     *
     * @return a string representation of this {@code LongSparseArray}.
     */
    public final String toString() {
        // size4() compacts, so the loop below sees only live entries in key order.
        if (size4() <= 0) {
            return "{}";
        }
        // Reserves about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != buffer) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
