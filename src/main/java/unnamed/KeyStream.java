package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class KeyStream {
    private KeyStream() {
    }

    public static int byteAt(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyAt(int index) {
        throw new UnsupportedOperationException();
    }

    public static int valueAt(int index) {
        throw new UnsupportedOperationException();
    }
}
