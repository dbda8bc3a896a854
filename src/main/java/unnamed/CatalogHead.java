package unnamed;

import java.util.List;

/**
 * The head of a stored VOD catalogue snapshot, as the catalogue readers give it back (after an
 * import in CatalogGroupStore.finish, or from the cache in VodImporter.loadCachedItems): the cache
 * key, the version (hash of the stored table), the items and groups read, and the time it was
 * written.
 */
public final class CatalogHead {
    public final String key;
    public final long version;
    public final List<ChapterNode> itemList;
    public final List groups;
    public final long time;

    public CatalogHead(String key, long version, List<ChapterNode> itemList, List groups, long time) {
        this.key = key;
        this.version = version;
        this.itemList = itemList;
        this.groups = groups;
        this.time = time;
    }

    public final List<ChapterNode> items() {
        return this.itemList;
    }
}
