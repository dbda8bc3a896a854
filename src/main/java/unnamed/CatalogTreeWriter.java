package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a catalog tree read into memory to a catalog store (KeyValueStore, as CatalogGroupStore takes it):
 * a folder (a node of a group kind, or one with children; a Show without children is an item) is added with get and its nodes follow under the
 * id it answers; an item is added to its folder with remove.
 */
public final class CatalogTreeWriter {
    private CatalogTreeWriter() {
    }

    public static void writeAll(KeyValueStore store, List<ChapterNode> nodes, String parent) {
        if (nodes == null) {
            return;
        }
        for (ChapterNode node : nodes) {
            List<ChapterNode> children = new ArrayList<>(node.children);
            if (node.kind == EntryKind.Group || node.kind == EntryKind.DeferredGroup || node.kind == EntryKind.SymlinkGroup
                    || !children.isEmpty()) {
                String id = store.get(node, parent);
                writeAll(store, children, id);
            } else {
                store.remove(node, parent);
            }
        }
    }
}
