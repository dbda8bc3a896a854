package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyTable42 {
    private KeyTable42() {
    }

    public static String getString(int index) {
        return "";
    }
}
