package unnamed;

/** A hidden string table its callers name (query parameters of the EPG service requests). Its data is not in this copy, so it yields no text. */
public final class UrlParam {
    private UrlParam() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
