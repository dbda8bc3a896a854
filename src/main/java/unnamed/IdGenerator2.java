package unnamed;

/**
 * A hidden string table its callers name, one entry a method (the names of the VOD library's
 * root groups and tabs among them). Its data is not in this copy, so it yields no text.
 */
public final class IdGenerator2 {
    private IdGenerator2() {
    }

    public static String generate() {
        throw new UnsupportedOperationException();
    }

    public static String next() {
        throw new UnsupportedOperationException();
    }

    public static String peek() {
        throw new UnsupportedOperationException();
    }

    public static String newId() {
        throw new UnsupportedOperationException();
    }

    public static String newRootId() {
        throw new UnsupportedOperationException();
    }

    public static String getMoviesRootId() {
        throw new UnsupportedOperationException();
    }

    public static String getSeriesRootId() {
        throw new UnsupportedOperationException();
    }
}
