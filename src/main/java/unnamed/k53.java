package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class k53 {
    private k53() {
    }

    public static String[] i(int index) {
        throw new UnsupportedOperationException();
    }
}
