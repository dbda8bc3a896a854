package unnamed;

/** A hidden string table its callers name (the labels of the events sent). Its data is not in this copy, so it yields no text. */
public final class EventLabels {
    private EventLabels() {
    }

    public static String get(int index) {
        throw new UnsupportedOperationException();
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
