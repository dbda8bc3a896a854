/*
 * Holds nine static methods that each take an int index and throw UnsupportedOperationException
 * for every index, negative ones included, so none returns a value and a caller gets the exception
 * on its first call.
 */
package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class BitUtil {
    /**
     * The private constructor keeps the class from being instantiated, so its methods are reached
     * only statically.
     */
    private BitUtil() {
    }

    /**
     * Throws before looking at index, so no range check ever runs.
     */
    public static int derive(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyAt(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyByte(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyMask(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mask(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mix(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mixKey(int index) {
        throw new UnsupportedOperationException();
    }

    public static int scramble(int index) {
        throw new UnsupportedOperationException();
    }

    public static int xorMask(int index) {
        throw new UnsupportedOperationException();
    }
}
