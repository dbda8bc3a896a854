package unnamed;

import java.util.List;

/**
 * The store of the library tree's pending changes (TreeIndex.pending, by path), which
 * RemoveItemsTask writes after dropping an item's paths. The store is not in this copy: the tree's
 * flags live in memory for the run (TreeIndex.save), so writing throws.
 */
public final class PendingStorage {
    private PendingStorage() {
    }

    public static void save(List paths) {
        throw new IllegalStateException("PendingStorage.save (the store of the tree's pending changes) is lost in this copy");
    }
}
