package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class StringCatalogD {
    private StringCatalogD() {
    }

    public static String decode(int index) {
        return "";
    }
}
