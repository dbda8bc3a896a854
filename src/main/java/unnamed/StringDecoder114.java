package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringDecoder114 {
    private StringDecoder114() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
