package unnamed;

/** A hidden string table its callers name (protocol names of the configured sources). Its data is not in this copy, so it yields no text. */
public final class Protocols {
    private Protocols() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
