package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringTable22 {
    private StringTable22() {
    }

    public static String getString(int index) {
        throw new UnsupportedOperationException();
    }
}
