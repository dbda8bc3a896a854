package unnamed;

/** A hidden-string decoder its callers name. Its key and data are not in this copy, so it yields no text. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(long key, String[] table) {
        throw new UnsupportedOperationException();
    }

    /** The index-th hidden string (PipStartTask's event label); hidden like the rest. */
    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
