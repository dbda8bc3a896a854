package unnamed;

/** Entries of a hidden string table: the table's data is not in this copy, so an entry reads as empty. */
public final class RedClayGlassStrings {
    private RedClayGlassStrings() {
    }

    public static String get(int index) {
        return "";
    }
}
