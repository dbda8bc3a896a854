package unnamed;

/** A hidden string table its callers name (source formats of the configured playlist sources). Its data is not in this copy, so it yields no text. */
public final class SourceFormats {
    private SourceFormats() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
