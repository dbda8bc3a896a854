package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class HostTable {
    private HostTable() {
    }

    public static String value(int index) {
        throw new UnsupportedOperationException();
    }
}
