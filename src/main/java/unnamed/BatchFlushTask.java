/*
 * A timer task that sends every queued item id to the cast media client in one request. On each
 * run it reads the owner's pending-id queue and copies it to an int array. It then checks for the
 * main thread, issues the request and stores the pending result on the owner. Finally it attaches
 * a result callback for that owner and empties the queue.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayDeque;
import java.util.TimerTask;

public final class BatchFlushTask
extends TimerTask {
    public final CacheHost owner;

    @Override
    public final void run() {
        CacheHost host = this.owner;
        ArrayDeque queue = host.pendingIds;
        // A run does nothing when the queue is empty, when an earlier request's result is still
        // stored on the owner, or when the owner's lastVersion is still zero.
        if (queue.isEmpty() || host.pendingResult != null || host.lastVersion == 0L) {
            return;
        }
        RemoteMediaClient castSession = host.castSession;
        int[] ids = SecureRandomHolder.toIntArray(queue);
        Preconditions.checkMainThread("Must be called from the main thread.");
        BasePendingResult pendingResult;
        // The served client's item request (zzh): a failed result when not connected, else the
        // request is sent.
        pendingResult = (BasePendingResult) castSession.zzh(ids);
        // While this field is non-null, later runs return early at the guard above.
        host.pendingResult = pendingResult;
        pendingResult.setResultCallback(new QueueItemsResultCallback(host));
        // The queue is cleared only after the request is issued, so the ids stay queued if any
        // call above throws.
        queue.clear();
    }

    public BatchFlushTask(CacheHost cacheHost) {
        this.owner = cacheHost;
    }
}
