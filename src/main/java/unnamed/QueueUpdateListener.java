/*
 * Keeps a CacheHost's mirror of a Cast media queue in step with queue events. The host holds
 * queueIds in order, indexMap from item id to position, and itemCache of items. Each handler edits
 * these, clears the host cache, rebuilds the index where positions move, and ends with
 * notifyListeners. When an event names an id the index does not know, the handler calls
 * host.refresh() and returns without notifying.
 */
package unnamed;

import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class QueueUpdateListener extends QueueEventCallback {
    public final CacheHost host;

    @Override
    public final void onRefresh() {
        host.refresh();
    }


    public QueueUpdateListener(CacheHost owner) {
        super();
        this.host = owner;
    }

    @Override
    public final void onTimeChanged() {
        CacheHost host = this.host;
        long version = host.currentVersion();
        // An unchanged version is ignored; a new version invalidates the host, and a refresh
        // follows only when the new version is nonzero.
        if (version != host.lastVersion) {
            host.lastVersion = version;
            host.invalidate();
            if (host.lastVersion != 0L) {
                host.refresh();
            }
        }
    }


    @Override
    public final void onIdsReplaced(int[] ids) {
        Iterator it;
        ArrayList<Integer> list = SecureRandomHolder.toList(ids);
        CacheHost host = this.host;
        // An identical id list leaves every cache untouched and sends no notification.
        if (host.queueIds.equals(list)) {
            return;
        }
        host.clearCache();
        // A full replacement drops all cached items and pending removals, because the old
        // positions no longer hold.
        host.itemCache.evictAll();
        host.pendingRemovals.clear();
        host.queueIds = list;
        CacheHost.rebuildIndex(host);
        it = ((HashSet<Base64Codec>) host.listeners).iterator();
        while (it.hasNext()) {
            it.next();
        }
        host.notifyListeners();
    }


    @Override
    public final void onItemsInserted(int insertBeforeId, int[] ids) {
        int anchorPos;
        Iterator it;
        CacheHost host = this.host;
        // insertBeforeId 0 means append; otherwise the ids go in before that item, e.g. queueIds
        // [5, 7, 9] with insertBeforeId 7 and ids [3] becomes [5, 3, 7, 9].
        if (insertBeforeId != 0) {
            int found = host.indexMap.get(insertBeforeId, -1);
            if (found == -1) {
                host.refresh();
                return;
            }
            anchorPos = found;
        } else {
            anchorPos = host.queueIds.size();
        }
        host.clearCache();
        ArrayList<Integer> queueIds = host.queueIds;
        ArrayList<Integer> list = SecureRandomHolder.toList(ids);
        queueIds.addAll(anchorPos, list);
        // Positions after the insertion point shift, so the id index is rebuilt from the new list.
        CacheHost.rebuildIndex(host);
        it = ((HashSet<Base64Codec>) host.listeners).iterator();
        while (it.hasNext()) {
            it.next();
        }
        host.notifyListeners();
    }

    @Override
    public final void onItemsUpdated(MediaQueueItem[] items) {
        HashSet<Integer> dirty;
        Iterator it;
        dirty = new HashSet<Integer>();
        CacheHost host = this.host;
        SparseIntArray indexMap = host.indexMap;
        ArrayList<Integer> pending = host.pendingRemovals;
        pending.clear();

        for (MediaQueueItem item : items) {
            int id = item.getItemId();
            // Each updated item is cached before its position is checked, so items ahead of an
            // unknown id stay cached when refresh takes over.
            host.itemCache.put(id, item);
            int found = indexMap.get(id, -1);
            if (found == -1) {
                host.refresh();
                return;
            }
            dirty.add(found);
        }
        it = pending.iterator();
        while (it.hasNext()) {
            int pid = ((Integer) it.next()).intValue();
            int pfound = indexMap.get(pid, -1);
            if (pfound != -1) {
                dirty.add(pfound);
            }
        }
        pending.clear();
        // The gathered positions are handed on in ascending order.
        ArrayList<Integer> sorted = new ArrayList<Integer>(dirty);
        Collections.sort(sorted);
        host.clearCache();
        SecureRandomHolder.applyRemovals(sorted);
        it = ((HashSet<Base64Codec>) host.listeners).iterator();
        while (it.hasNext()) {
            it.next();
        }
        host.notifyListeners();
    }

    @Override
    public final void onItemsRemoved(int[] ids) {
        int pos;
        Iterator it;
        CacheHost host = this.host;
        SparseIntArray indexMap = host.indexMap;
        ArrayList<Integer> sorted = new ArrayList<Integer>();
        for (int id : ids) {
            // Each id is dropped from the cache and the index, and its old position is collected;
            // the positions are sorted before applyRemovals.
            host.itemCache.remove(id);
            pos = indexMap.get(id, -1);
            if (pos == -1) {
                host.refresh();
                return;
            }
            indexMap.delete(id);
            sorted.add(Integer.valueOf(pos));
        }
        // Removing no ids changes nothing and sends no notification.
        if (sorted.isEmpty()) {
            return;
        }
        Collections.sort(sorted);
        host.clearCache();
        ArrayList<Integer> queueIds = host.queueIds;
        ArrayList<Integer> list = SecureRandomHolder.toList(ids);
        // removeAll drops every occurrence of each listed id before the index is rebuilt, e.g. [5,
        // 7, 9] with ids [7] gives positions [1] and leaves [5, 9].
        queueIds.removeAll(list);
        CacheHost.rebuildIndex(host);
        SecureRandomHolder.applyRemovals(sorted);
        it = ((HashSet<Base64Codec>) host.listeners).iterator();
        while (it.hasNext()) {
            it.next();
        }
        host.notifyListeners();
    }

    @Override
    public final void onItemsReordered(int insertBeforeId, ArrayList newOrderIds, ArrayList itemIds) {
        CacheHost host = this.host;
        SparseIntArray indexMap = host.indexMap;
        ArrayList<Integer> positions = new ArrayList<>();
        if (insertBeforeId == 0) {
            host.queueIds.size();
        } else if (itemIds.isEmpty()) {
            TagLogger logger = host.logger;
            Object[] noArgs = new Object[0];
            // An empty reorder list is only logged; the new order is still adopted below.
            Log.w(logger.tag, logger.format(
                    "Received a Queue Reordered message with an empty reordered items IDs list.", noArgs));
        } else if (indexMap.get(insertBeforeId, -1) == -1) {
            indexMap.get(((Integer) itemIds.get(0)).intValue(), -1);
        }
        Iterator it = itemIds.iterator();
        while (it.hasNext()) {
            // Every moved id must already be indexed, otherwise a refresh replaces the reorder.
            int itemPos = indexMap.get(((Integer) it.next()).intValue(), -1);
            if (itemPos == -1) {
                host.refresh();
                return;
            }
            positions.add(Integer.valueOf(itemPos));
        }
        host.clearCache();
        // The given order replaces queueIds as is, and the index is rebuilt from it.
        host.queueIds = newOrderIds;
        CacheHost.rebuildIndex(host);
        it = ((HashSet<Base64Codec>) host.listeners).iterator();
        while (it.hasNext()) {
            it.next();
        }
        host.notifyListeners();
    }

    @Override
    public final void onItemsRemovedByIds(int[] itemIds) {
        int pos;
        Iterator it;
        ArrayList<Integer> removedIds = new ArrayList<Integer>();
        CacheHost host = this.host;
        // Unlike onItemsRemoved, this drops ids only from itemCache and leaves queueIds and
        // indexMap as they are.
        for (int id : itemIds) {
            host.itemCache.remove(id);
            pos = host.indexMap.get(id, -1);
            if (pos == -1) {
                host.refresh();
                return;
            }
            removedIds.add(Integer.valueOf(pos));
        }
        Collections.sort(removedIds);
        host.clearCache();
        SecureRandomHolder.applyRemovals(removedIds);
        it = ((HashSet<Base64Codec>) host.listeners).iterator();
        while (it.hasNext()) {
            it.next();
        }
        host.notifyListeners();
    }
}
