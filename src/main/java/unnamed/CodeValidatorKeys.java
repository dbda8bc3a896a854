package unnamed;

/** A hidden string table its callers name. Its data is not in this copy, so it yields no text. */
public final class CodeValidatorKeys {
    private CodeValidatorKeys() {
    }

    public static String get(int index) {
        throw new UnsupportedOperationException();
    }
}
