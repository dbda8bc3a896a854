package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class SessionStringDecoder {
    private SessionStringDecoder() {
    }

    public static String decrypt(int index) {
        throw new UnsupportedOperationException();
    }
}
