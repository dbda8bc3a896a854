package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class TextTable6 {
    private TextTable6() {
    }

    public static String getString(int index) {
        throw new UnsupportedOperationException();
    }
}
