package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class LogStrings {
    private LogStrings() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }

    public static String getString(int index) {
        throw new UnsupportedOperationException();
    }
}
