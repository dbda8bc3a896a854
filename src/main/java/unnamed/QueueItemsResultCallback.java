package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of BatchFlushTask's item request: a failure is logged, the request is cleared, and
 * when ids still wait the flush task runs again after 500 ms (as QueueIdsResultCallback does for
 * the id request, and as the served media queue does for both).
 */
public final class QueueItemsResultCallback implements ResultCallback<Result> {
    public final CacheHost host;

    public QueueItemsResultCallback(CacheHost host) {
        this.host = host;
    }

    @Override
    public final void onResult(Result result) {
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();
        CacheHost host = this.host;
        if (statusCode != 0) {
            TagLogger tagLogger = host.logger;
            String format = "Error fetching queue items, statusCode=" + statusCode + ", statusMessage=" + status.getStatusMessage();
            Log.w(tagLogger.tag, tagLogger.format(format, new Object[0]));
        }
        host.pendingResult = null;
        if (!host.pendingIds.isEmpty()) {
            Handler handler = host.handler;
            BatchFlushTask batchFlushTask = host.flushTask;
            handler.removeCallbacks(batchFlushTask);
            handler.postDelayed(batchFlushTask, 500);
        }
    }
}
