package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class Logger2 {
    private Logger2() {
    }

    public static String log(int index) {
        throw new UnsupportedOperationException();
    }
}
