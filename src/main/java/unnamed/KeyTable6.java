package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyTable6 {
    private KeyTable6() {
    }

    public static String getString(int index) {
        return "";
    }
}
