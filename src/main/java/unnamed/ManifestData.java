package unnamed;

/**
 * The folders and entries of an imported catalogue (GroupCreator adds folders, files each item
 * under its folders and attaches it to its main folder). The manifest is lost in this copy: its
 * steps throw.
 */
public final class ManifestData {
    /** Adds a folder node under parentId (null: the top) and gives its id. */
    public final String addNode(ChapterNode node, String parentId) {
        throw new IllegalStateException("ManifestData is lost in this copy");
    }

    public final void addEntry(ChapterNode node, String folderId) {
        throw new IllegalStateException("ManifestData is lost in this copy");
    }

    public final void attach(ChapterNode node, String folderId) {
        throw new IllegalStateException("ManifestData is lost in this copy");
    }
}
