package unnamed;

/** A hidden string table its callers name (mark gives one of its log texts). Its data is not in this copy, so it yields no text. */
public final class Markers {
    private Markers() {
    }

    public static String mark(int index) {
        throw new UnsupportedOperationException();
    }
}
