package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringDecoder92 {
    private StringDecoder92() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
