package unnamed;

/** Entries of a hidden string table (package names): the table's data is not in this copy, so an entry reads as empty. */
public final class PackageIds {
    private PackageIds() {
    }

    public static String get(int index) {
        return "";
    }

    public static String decode(int index) {
        return "";
    }

    public static void register(int index) {
    }
}
