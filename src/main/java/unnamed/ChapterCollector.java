package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects the catalog a playlist reader hands over into a tree in memory (the KeyValueStore calls as
 * CatalogGroupStore takes them: get adds a folder and answers its id, remove adds an item to a folder, put
 * links an item into a further folder). The top-level nodes end in items, each folder's nodes in its children.
 */
public final class ChapterCollector implements KeyValueStore {
    public final ArrayList<ChapterNode> items = new ArrayList<>();
    public final HashMap<String, ChapterNode> folders = new HashMap<>();
    private final HashSet<String> ids = new HashSet<>();

    private void addTo(String parent, ChapterNode node) {
        ChapterNode folder = parent != null ? this.folders.get(parent) : null;
        if (folder != null) {
            node.parent = folder;
            folder.children.add(node);
        } else {
            this.items.add(node);
        }
    }

    /** Adds a folder under parent (the top level when null) and answers its id. */
    @Override
    public final String get(ChapterNode folder, String parent) {
        String base = folder.key != null ? folder.key : (parent == null ? "" : parent) + "/" + folder.metadata.prefix;
        String id = base;
        for (int seq = 2; !this.ids.add(id); seq++) {
            id = base + "#" + seq;
        }
        this.folders.put(id, folder);
        addTo(parent, folder);
        return id;
    }

    /** Adds an item to its first folder. */
    @Override
    public final void remove(ChapterNode item, String parent) {
        addTo(parent, item);
    }

    /** Links an item into a further folder. */
    @Override
    public final void put(ChapterNode item, String parent) {
        ChapterNode folder = parent != null ? this.folders.get(parent) : null;
        if (folder != null) {
            folder.children.add(item);
        }
    }
}
