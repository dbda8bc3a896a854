package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class StringDecoderO {
    private StringDecoderO() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
