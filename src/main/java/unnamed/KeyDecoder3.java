package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class KeyDecoder3 {
    private KeyDecoder3() {
    }

    public static String decode(int index) {
        return "";
    }
}
