package unnamed;

/** The answer ActionDispatcher kind 4 gives for the id "search"; its value is lost in this copy (null). */
public final class SearchOption {
    public static volatile Boolean enabled;

    private SearchOption() {
    }
}
