package unnamed;

/**
 * A chip in the VOD library's toolbar: the label of a set sort, filter or search, and the action
 * that clears it when the chip is clicked.
 */
public final class FilterChip {
    public final String label;
    public final kotlin.jvm.functions.Function0 action;

    public FilterChip(String label, kotlin.jvm.functions.Function0 action) {
        this.label = label;
        this.action = action;
    }
}
