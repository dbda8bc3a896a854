package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class po0 {
    private po0() {
    }

    public static String a(int index) {
        throw new UnsupportedOperationException();
    }
}
