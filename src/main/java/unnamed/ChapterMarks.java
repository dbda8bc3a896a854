package unnamed;

/**
 * Finds, for a library entry that is opened, the entry it belongs to (a season or series), so
 * that both are marked as recently opened. state is the holder's load state, read first to load it.
 */
public final class ChapterMarks {
    public static byte state;

    private ChapterMarks() {
    }

    /** The entry node belongs to in index, null for a top entry. */
    public static MatchedEntry find(ChapterNode node, TreeIndex index) {
        ChapterNode parent = index.findParent(node);
        if (parent == null || parent.metadata == null) {
            return null;
        }
        return new MatchedEntry(node, parent.metadata.id);
    }
}
