package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class TextTypeLooper {
    private TextTypeLooper() {
    }

    public static String lookup(int index) {
        throw new UnsupportedOperationException();
    }
}
