package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyTable38 {
    private KeyTable38() {
    }

    public static String getString(int index) {
        return "";
    }
}
