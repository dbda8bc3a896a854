package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class KeyStringTable {
    private KeyStringTable() {
    }

    public static String a(int index) {
        throw new UnsupportedOperationException();
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
