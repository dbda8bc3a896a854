package unnamed;

/** A hidden string table its callers name (the names of the events sent). Its data is not in this copy, so it yields no text. */
public final class EventNames {
    private EventNames() {
    }

    public static String get(int index) {
        throw new UnsupportedOperationException();
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }

    public static String forCode(int index) {
        throw new UnsupportedOperationException();
    }
}
