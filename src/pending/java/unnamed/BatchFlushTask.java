package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.TimerTask;

public final class BatchFlushTask
extends TimerTask {
    public final CacheHost owner;

    @Override
    public final void run() {
        CacheHost host = this.owner;
        ArrayDeque queue = host.pendingIds;
        if (queue.isEmpty() || host.pendingResult != null || host.requestId == 0L) {
            return;
        }
        CastSession castSession = host.castSession;
        int[] ids = SecureRandomHolder.toIntArray(queue);
        // This task must run on the main thread.
        Preconditions.checkMainThread("Must be called from the main thread.");
        BasePendingResult pendingResult;
        if (!castSession.isConnected()) {
            pendingResult = CastSession.createFailedResult();
        } else {
            BaseCallStats baseCallStats = new BaseCallStats(castSession, ids);
            CastSession.enqueue(baseCallStats);
            pendingResult = baseCallStats;
        }
        host.pendingResult = pendingResult;
        pendingResult.g(new ResultCallback(host));
        queue.clear();
    }

    public BatchFlushTask(CacheHost cacheHost) {
        this.owner = cacheHost;
    }
}
