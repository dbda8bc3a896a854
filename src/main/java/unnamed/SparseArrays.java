package unnamed;

/** The shared pieces of the sparse arrays (as androidx.collection's ContainerHelpers): the deleted marker and key search. */
public final class SparseArrays {
    /** Marks a removed value until the arrays are compacted. */
    public static final Object DELETED = new Object();

    private SparseArrays() {
    }

    /** The index of value in the sorted array[0 until size], or -(insertion point) - 1. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearch(int size, long value, long[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static void throwIndexOutOfRange(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }

    /** Drops the deleted slots of the map, keeping the order of the rest. */
    public static void gc(IntSparseMap map) {
        int n = map.count;
        int o = 0;
        int[] keys = map.keys;
        Object[] values = map.values;
        for (int i = 0; i < n; i++) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = value;
                    values[i] = null;
                }
                o++;
            }
        }
        map.garbage = false;
        map.count = o;
    }
}
