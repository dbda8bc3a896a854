package unnamed;

import android.os.Handler;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;

/**
 * The state of the app's copy of the cast media queue that its fetch tasks share: the item ids
 * waiting to be fetched, the running item-id and item requests, and the flush task that fetches
 * the waiting items (BatchFlushTask, rescheduled by QueueIdsResultCallback and
 * QueueItemsResultCallback). The queue itself (its id list, cache and callbacks) is lost in this
 * copy; these are the members the tasks use.
 */
public final class CacheHost {
    public final TagLogger logger;
    public final RemoteMediaClient castSession;
    public final Handler handler;
    public final ArrayDeque<Integer> pendingIds = new ArrayDeque<>();
    public final BatchFlushTask flushTask = new BatchFlushTask(this);
    /** The queue's id; 0 while no queue is known. */
    public long requestId;
    /** The running request for the queue's item ids, or null. */
    public PendingResult pendingRequest;
    /** The running request for the waiting items, or null. */
    public BasePendingResult pendingResult;

    public CacheHost(TagLogger logger, RemoteMediaClient castSession, Handler handler) {
        this.logger = logger;
        this.castSession = castSession;
        this.handler = handler;
    }
}
