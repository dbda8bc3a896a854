/*
 * Maps int keys to objects in parallel arrays kept sorted by key, so lookups use binary search.
 * put appends directly when the key is larger than every stored key and otherwise defers to
 * insert. insert overwrites a match, reuses a deleted slot at the insertion point or shifts later
 * entries right. Growth rounds the needed bytes up to a power of two minus 12 and divides by 4 for
 * the slot count.
 */
package unnamed;

import java.util.Arrays;

/**
 * Sparse int-to-Object map. keys[0..count) are kept in ascending order, and values[i] belongs to
 * keys[i]. A slot whose value is SparseArrays.DELETED is treated as absent. When garbage is set,
 * ChannelRequest.gc runs before any index-based access.
 */
public final class IntSparseMap implements Cloneable {

    public int[] keys;
    public Object[] values;
    /**
     * Number of used slots, including any that hold DELETED; slots from count to the array length
     * are spare.
     */
    public int count;

    /**
     * When true, keyAt, valueAt and size call SparseArrays.gc before relying on positions, and so
     * do put and insert when the arrays are full.
     */
    public boolean garbage;

    public IntSparseMap() {
        this(0);
    }

    /**
     * Starting from 40 bytes, the first 2^n - 12 of at least 40 is 52 (n = 6), so a new map gets
     * 13 slots.
     */
    public IntSparseMap(int initialCapacity) {
        int sizeBytes = 40;
        for (int n = 4; n < 32; n++) {
            int computed = (1 << n) - 12;
            if (computed >= sizeBytes) {
                sizeBytes = computed;
                break;
            }
        }
        int finalSize = sizeBytes / 4;
        keys = new int[finalSize];
        values = new Object[finalSize];
    }

    @Override
    public final IntSparseMap clone() {
        try {
            IntSparseMap clone = (IntSparseMap) super.clone();
            // super.clone copies fields shallowly; cloning both arrays stops the two maps sharing
            // storage, though stored values are still shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Object get(int key) {
        // Only the first count keys are searched and gc does not run, so a key whose slot holds
        // DELETED reads as null.
        int i = SparseArrays.binarySearch(this.keys, this.count, key);
        if (i >= 0) {
            Object e = this.values[i];
            if (e != SparseArrays.DELETED) {
                return e;
            }
        }

        return null;
    }

    public final int keyAt(int index) {
        if (this.garbage) {
            SparseArrays.gc(this);
        }

        return this.keys[index];
    }

    public final void put(int key, Object value) {
        int cnt = this.count;
        int i;

        // An empty map or a key above the last stored key is appended with no search or shifting;
        // any other key goes through insert.
        if (cnt != 0 && key <= this.keys[cnt - 1]) {
            this.insert(key, value);
        } else {
            if (this.garbage && this.count >= this.keys.length) {
                SparseArrays.gc(this);
            }

            i = this.count;
            if (i >= this.keys.length) {
                // Example: 13 full slots need 56 bytes; 52 is too small and 116 (n = 7) fits, so
                // the arrays grow to 29 slots.
                int nextBytes = (i + 1) * 4;

                int n;
                int curSize;
                for (n = 4; n < 32; ++n) {
                    curSize = (1 << n) - 12;
                    if (nextBytes <= curSize) {
                        nextBytes = curSize;
                        break;
                    }
                }

                curSize = nextBytes / 4;
                this.keys = Arrays.copyOf(this.keys, curSize);
                this.values = Arrays.copyOf(this.values, curSize);
            }

            this.keys[i] = key;
            this.values[i] = value;
            this.count = i + 1;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    public final void insert(int key, Object value) {
        // System.arraycopy is defined in terms of memmove(3), so it's okay if
        //  src & dst point to the same array.
        int i = SparseArrays.binarySearch(this.keys, this.count, key);
        if (i >= 0) {
            this.values[i] = value;
        }  else {
            i = ~i;
            // A deleted slot exactly at the insertion point takes the key in place, which keeps
            // the keys ordered.
            if (i < this.count && this.values[i] == SparseArrays.DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
            } else {
                if (this.garbage && this.count >= this.keys.length) {
                    SparseArrays.gc(this);
                    // gc can move entries, so the insertion point is searched again.
                    i = ~SparseArrays.binarySearch(this.keys, this.count, key);
                }

                if (this.count >= this.keys.length) {
                    int nextBytes = (this.count + 1) * 4;

                    int n;
                    int curSize;
                    for (n = 4; n < 32; ++n) {
                        curSize = (1 << n) - 12;
                        if (nextBytes <= curSize) {
                            nextBytes = curSize;
                            break;
                        }
                    }

                    curSize = nextBytes / 4;
                    this.keys = Arrays.copyOf(this.keys, curSize);
                    this.values = Arrays.copyOf(this.values, curSize);
                }

                if (this.count - i != 0) {
                    // Entries from i on move one slot right to free slot i; the growth step above
                    // leaves room for them.
                    System.arraycopy(this.keys, i, this.keys, i + 1, this.count - i);
                    System.arraycopy(this.values, i, this.values, i + 1, this.count - i);
                }

                this.keys[i] = key;
                this.values[i] = value;
                this.count++;
            }
        }
    }

    public final int size() {
        if (this.garbage) {
            SparseArrays.gc(this);
        }

        return this.count;
    }

    public final Object valueAt(int index) {
        if (this.garbage) {
            SparseArrays.gc(this);
        }

        return this.values[index];
    }

    @Override
    public final String toString() {
        if (this.size() <= 0) {
            return "{}";
        } else {
            StringBuilder buffer = new StringBuilder(this.count * 28);
            buffer.append('{');

            for(int i = 0; i < this.count; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                int key = this.keyAt(i);
                buffer.append(key);
                buffer.append('=');
                Object value = this.valueAt(i);
                // A map stored as its own value prints as "(this Map)" rather than recursing
                // through toString.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }
}
