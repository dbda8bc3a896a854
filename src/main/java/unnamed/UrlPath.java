package unnamed;

/** A hidden string table its callers name (path parts of the EPG service requests). Its data is not in this copy, so it yields no text. */
public final class UrlPath {
    private UrlPath() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
