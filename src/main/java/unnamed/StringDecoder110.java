package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringDecoder110 {
    private StringDecoder110() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
