package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyTable3 {
    private KeyTable3() {
    }

    public static String getString(int index) {
        return "";
    }
}
