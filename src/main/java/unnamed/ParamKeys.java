package unnamed;

/** A hidden string table its callers name (query parameter keys). Its data is not in this copy, so it yields no text. */
public final class ParamKeys {
    private ParamKeys() {
    }

    public static String keyAt(int index) {
        throw new UnsupportedOperationException();
    }
}
