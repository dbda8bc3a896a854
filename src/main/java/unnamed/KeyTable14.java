package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyTable14 {
    private KeyTable14() {
    }

    public static String getString(int index) {
        return "";
    }
}
