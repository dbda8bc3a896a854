package unnamed;

/**
 * A hidden string table (the separators the launcher button list is stored with). Its data is
 * not in this copy: no entry can be read.
 */
public final class ExpandableNavigationStrategy {
    private ExpandableNavigationStrategy() {
    }

    public static String separator(int index) {
        throw new IllegalStateException("hidden string table: no data");
    }
}
