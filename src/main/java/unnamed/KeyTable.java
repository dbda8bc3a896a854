package unnamed;

/** A key source of the hidden string tables. Its key is not in this copy. */
public final class KeyTable {
    private KeyTable() {
    }

    public static int get(int index) {
        throw new UnsupportedOperationException();
    }

    public static int keyByte(int index) {
        throw new UnsupportedOperationException();
    }

    public static int valueAt(int index) {
        throw new UnsupportedOperationException();
    }
}
