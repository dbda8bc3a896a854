package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringTable4 {
    private StringTable4() {
    }

    public static String a(int index) {
        throw new UnsupportedOperationException();
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }

    public static String getString(int index) {
        throw new UnsupportedOperationException();
    }
}
