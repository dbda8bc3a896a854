package unnamed;

/** A hidden string table. Its data is not in this copy, so it yields no text. */
public final class StringCatalogE {
    private StringCatalogE() {
    }

    public static String decode(int index) {
        return "";
    }
}
