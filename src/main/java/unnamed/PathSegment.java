package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class PathSegment {
    private PathSegment() {
    }

    public static String text(int index) {
        throw new UnsupportedOperationException();
    }
}
