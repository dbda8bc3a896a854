/*
 * Completes one pending CommandBase from listener callbacks: onSeek sets a status result with the
 * reported code, and onPosition sets one with code 2103. A request accepts only one result, so the
 * IllegalStateException from a later callback is caught and logged rather than thrown to the
 * caller.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class RemoteRequestCallback implements PositionListener {
    public final CommandBase request;

    public RemoteRequestCallback(CommandBase request) {
        this.request = request;
    }

    @Override // unnamed.PositionListener
    public final void onSeek(Object obj, final long requestId, final int statusCode) {
        if (!(obj instanceof MediaResult)) {
            obj = null;
        }
        try {
            this.request.setResult(new StatusResult2(new Status(statusCode, null)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", e);
        }
    }

    @Override // unnamed.PositionListener
    public final void onPosition(final long requestId) {
        try {
            this.request.setResult(new StatusResult(new Status(2103, null)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", e);
        }
    }
}
