package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class SourceKinds {
    private SourceKinds() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
