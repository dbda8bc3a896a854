package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyTable21 {
    private KeyTable21() {
    }

    public static String getString(int index) {
        return "";
    }
}
