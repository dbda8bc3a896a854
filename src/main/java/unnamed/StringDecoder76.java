package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringDecoder76 {
    private StringDecoder76() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
