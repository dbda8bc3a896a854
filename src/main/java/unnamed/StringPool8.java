package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringPool8 {
    private StringPool8() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }

    public static String decodeString(int index) {
        throw new UnsupportedOperationException();
    }
}
