package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class StringKeys {
    private StringKeys() {
    }

    public static int keyAt(int index) {
        throw new UnsupportedOperationException();
    }

    public static int mask(int index) {
        throw new UnsupportedOperationException();
    }

    public static int valueAt(int index) {
        throw new UnsupportedOperationException();
    }
}
