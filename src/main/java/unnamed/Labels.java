package unnamed;

/**
 * One of the program's hidden string tables (labels such as the anonymous channel prefix). Its
 * data is not in this copy, so it yields no text.
 */
public final class Labels {
    private Labels() {
    }

    public static String get(int index) {
        return "";
    }
}
