package unnamed;

/**
 * One entry of the catalogue's watch history: the node that was watched, the history record it
 * came from, and the parent title worked out for it once (resolved).
 */
public final class TreeIndexEntry {
    /** The watched node as the catalogue holds it now. */
    public final ChapterNode node;
    /** The history record the node was found from. */
    public final Source source;
    /** The node the watch progress is stored under. */
    public final ChapterNode key;
    /** Whether the node was filled in from the catalogue (and not only from the record). */
    public final boolean filled;
    public boolean resolved;
    public String parentTitle;

    public TreeIndexEntry(ChapterNode node, Source source, ChapterNode key, boolean filled) {
        this.node = node;
        this.source = source;
        this.key = key;
        this.filled = filled;
    }

    /** A stored history record: the path of the watched node and of its parent folder. */
    public static final class Source {
        public final String path;
        public final String parentPath;

        public Source(String path, String parentPath) {
            this.path = path;
            this.parentPath = parentPath;
        }
    }
}
