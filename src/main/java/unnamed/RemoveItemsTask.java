/*
 * Task with two modes: immediate only saves the TreeIndex, while the other removes, under the
 * queue's lock, each pending path that belongs to a node whose key equals itemId. A matched node's
 * path is removed both as is and with "/on/" in front. When anything was removed, the version is
 * bumped, a copy of pending is stored and a category rebuild is requested.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class RemoveItemsTask implements Function0 {
    public final boolean immediate;
    public final TreeIndex queue;
    public final String itemId;

    public RemoveItemsTask(boolean immediate, TreeIndex queue, String itemId) {
        this.immediate = immediate;
        this.queue = queue;
        this.itemId = itemId;
    }

    @Override public final Object invoke() {
        boolean immediate = this.immediate;
        TreeIndex queue = this.queue;
        String itemId = this.itemId;
        if (immediate) {
            queue.save();
        } else {
            // The lock keeps the catalog scan and the edits to pending atomic against other code
            // that synchronizes on the same queue.
            synchronized (queue) {
                int modified = 0;
                for (CatalogTreeSnapshot entry : queue.catalogs.values()) {
                    ArrayList list = entry.nodes;
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object obj = list.get(index);
                        index++;
                        final ChapterNode node = (ChapterNode) obj;
                        Object key = TreeIndex.keyOf(node);
                        if (ObjectUtils.areEqual(key, itemId)) {
                            String path = queue.pathOf(node);
                            // Nodes without a path are skipped.
                            if (path != null) {
                                if (queue.pending.remove(path)) {
                                    modified = 1;
                                }

                                // For example, a path "a/b" also removes "/on/a/b".
                                String prefixed = "/on/" + path;
                                if (queue.pending.remove(prefixed)) {
                                    modified = 1;
                                }
                            }
                        }
                    }
                }
                if (modified != 0) {
                    queue.version++;
                    // PendingStorage receives a fresh list, so later edits to pending do not reach
                    // it.
                    ArrayList snapshot = new ArrayList(queue.pending);
                    PendingStorage.save(snapshot);
                    CategoryManager.requestRebuildWithFlags(2, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
