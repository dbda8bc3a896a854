package unnamed;

/**
 * One group (such as a season) a source session offers for an item: its place among the
 * session's groups and the node that holds its entries.
 */
public final class GroupItem {
    public final int index;
    public final ChapterNode node;

    public GroupItem(int index, ChapterNode node) {
        this.index = index;
        this.node = node;
    }
}
