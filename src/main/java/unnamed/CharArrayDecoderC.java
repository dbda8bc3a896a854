package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class CharArrayDecoderC {
    private CharArrayDecoderC() {
    }

    public static String decodeXor(int index) {
        throw new UnsupportedOperationException();
    }
}
