package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class StringLookup2 {
    private StringLookup2() {
    }

    public static String decode(int index) {
        return "";
    }
}
