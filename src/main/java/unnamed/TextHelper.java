package unnamed;

/** Entries of a hidden string table: the table's data is not in this copy, so an entry reads as empty. Also a Kotlin string-template join. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String get(int index) {
        return "";
    }

    public static String getText(int index) {
        return "";
    }

    public static String decode(int index) {
        return "";
    }

    public static String joinValue(int value, String separator, String text) {
        return value + separator + text;
    }
}
