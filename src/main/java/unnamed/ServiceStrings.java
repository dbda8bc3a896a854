package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class ServiceStrings {
    private ServiceStrings() {
    }

    public static String decodeString(int index) {
        throw new UnsupportedOperationException();
    }
}
