/*
 * Completes a queue-item-id fetch for its CacheHost. A nonzero status code is logged as a warning,
 * the pending request is cleared, and any ids still waiting trigger a flush 500 ms later.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class QueueIdsResultCallback implements ResultListener {
    public final CacheHost manager;

    public QueueIdsResultCallback(CacheHost manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Result result) {
        Status status = result.getStatus();
        int i = status.getStatusCode();
        CacheHost manager = this.manager;
        if (i != 0) {
            TagLogger tagLogger = manager.logger;
            String format = "Error fetching queue item ids, statusCode=" + i + ", statusMessage=" + status.getStatusMessage();
            Log.w(tagLogger.tag, tagLogger.format(format, new Object[0]));
        }
        // Cleared whatever the status, so a failed fetch does not leave a request marked pending.
        manager.pendingRequest = null;
        if (!manager.pendingIds.isEmpty()) {
            Handler handler = manager.handler;
            BatchFlushTask batchFlushTask = manager.flushTask;
            // Removing earlier postings first leaves a single flush queued, timed from this
            // result.
            handler.removeCallbacks(batchFlushTask);
            handler.postDelayed(batchFlushTask, 500);
        }
    }
}
