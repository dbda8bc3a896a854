package unnamed;

/** One choice of an OutlineHost's list: the label shown for it. */
public final class SortItem {
    public final CharSequence label;

    public SortItem(CharSequence label) {
        this.label = label;
    }
}
