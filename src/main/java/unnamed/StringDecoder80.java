package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringDecoder80 {
    private StringDecoder80() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
