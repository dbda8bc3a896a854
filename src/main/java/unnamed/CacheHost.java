package unnamed;

import android.os.Handler;
import android.util.LruCache;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The state of the app's copy of the cast media queue that its fetch tasks share: the item ids
 * waiting to be fetched, the running item-id and item requests, and the flush task that fetches
 * the waiting items (BatchFlushTask, rescheduled by QueueIdsResultCallback and
 * QueueItemsResultCallback), and the queue that QueueUpdateListener keeps up to date: its id
 * list, the position of each id, the item cache and the items to fetch again. The app's queue
 * callbacks (listeners) are lost in this copy: QueueUpdateListener's loops over them call nothing,
 * so nothing is told of a change (clearCache, notifyListeners only stand where the served media
 * queue tells its callbacks).
 */
public final class CacheHost {
    public final TagLogger logger;
    public final RemoteMediaClient castSession;
    public final Handler handler;
    public final ArrayDeque<Integer> pendingIds = new ArrayDeque<>();
    public final BatchFlushTask flushTask = new BatchFlushTask(this);
    /** The queue's version (the media status's queue id); 0 while no queue is known. */
    public long lastVersion;
    /** The item ids of the queue, in queue order. */
    public ArrayList<Integer> queueIds = new ArrayList<>();
    /** Position in queueIds of each item id. */
    public final SparseIntArray indexMap = new SparseIntArray();
    /** The fetched items by id (the served queue's default capacity, 20). */
    public final LruCache<Integer, MediaQueueItem> itemCache = new LruCache<>(20);
    /** Ids of changed items whose positions are reported with the next item update. */
    public final ArrayList<Integer> pendingRemovals = new ArrayList<>();
    /** The app's queue callbacks; their type is lost in this copy and none is ever added. */
    public final HashSet listeners = new HashSet<>();
    /** The running request for the queue's item ids, or null. */
    public PendingResult pendingRequest;
    /** The running request for the waiting items, or null. */
    public BasePendingResult pendingResult;

    public CacheHost(TagLogger logger, RemoteMediaClient castSession, Handler handler) {
        this.logger = logger;
        this.castSession = castSession;
        this.handler = handler;
    }

    /** The queue version of the current media status; 0 when there is none. */
    public final long currentVersion() {
        MediaStatus status = this.castSession.getMediaStatus();
        if (status == null || status.zzd()) {
            return 0L;
        }
        return status.zzb();
    }

    /** Forgets the whole queue: ids, positions, cache, waiting fetches and running requests. */
    public final void invalidate() {
        clearCache();
        this.queueIds.clear();
        this.indexMap.clear();
        this.itemCache.evictAll();
        this.pendingRemovals.clear();
        this.handler.removeCallbacks(this.flushTask);
        this.pendingIds.clear();
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
            this.pendingRequest = null;
        }
        if (this.pendingResult != null) {
            this.pendingResult.cancel();
            this.pendingResult = null;
        }
        notifyListeners();
    }

    /** Where the served queue tells its callbacks the queue will change; the copy has none to tell. */
    public final void clearCache() {
    }

    /** Where the served queue tells its callbacks the queue changed; the copy has none to tell. */
    public final void notifyListeners() {
    }

    /** Asks the media client for the queue's item ids again (once a queue is known and no request runs). */
    public final void refresh() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.lastVersion == 0L || this.pendingRequest != null) {
            return;
        }
        if (this.pendingResult != null) {
            this.pendingResult.cancel();
            this.pendingResult = null;
        }
        QueueIdsResultCallback callback = new QueueIdsResultCallback(this);
        this.pendingRequest = this.castSession.zzg();
        this.pendingRequest.setResultCallback(result -> callback.onResult(result));
    }

    /** Sets each id's position from the id list. */
    public static void rebuildIndex(CacheHost host) {
        host.indexMap.clear();
        for (int i = 0; i < host.queueIds.size(); i++) {
            host.indexMap.put(host.queueIds.get(i), i);
        }
    }
}
