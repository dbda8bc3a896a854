package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class KeyProvider2 {
    private KeyProvider2() {
    }

    public static int derive(int index) {
        throw new UnsupportedOperationException();
    }

    public static int deriveKey(int index) {
        throw new UnsupportedOperationException();
    }

    public static int getKey(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyAt(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyByte(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyValue(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mask(int index) {
        throw new UnsupportedOperationException();
    }

    public static int maskAt(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mix(int index) {
        throw new UnsupportedOperationException();
    }

    public static int scramble(int index) {
        throw new UnsupportedOperationException();
    }
}
