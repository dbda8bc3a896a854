package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class BaseSegment {
    private BaseSegment() {
    }

    public static String text(int index) {
        throw new UnsupportedOperationException();
    }
}
