/*
 * Asks the system, through the activity the ActivityTracker currently holds, to make one TV
 * channel browsable. A missing or finishing activity makes the run do nothing. A failed launch is
 * logged as a warning, and any other failure goes to Clock.logError.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class ChannelBrowseRunnable implements Runnable {
    public final ActivityTracker owner;
    public final long channelId;

    public ChannelBrowseRunnable(ActivityTracker owner, long channelId) {
        this.owner = owner;
        this.channelId = channelId;
    }

    @Override
    public final void run() {
        try {
            Activity topActivity = this.owner.activityRef.get();
            if (topActivity != null) {
                if (topActivity.isFinishing()) {
                    topActivity = null;
                }
                if (topActivity != null) {
                    try {
                        // The channel id travels in the standard TV extra, and 1020 is the request
                        // code the activity's result is delivered with.
                        topActivity.startActivityForResult(new Intent("android.media.tv.action.REQUEST_CHANNEL_BROWSABLE").putExtra("android.media.tv.extra.CHANNEL_ID", this.channelId), 1020);
                    } catch (Exception e) {
                        Logger5 log = Clock.mainHandler;
                        Log.w("ChannelBrowseRunnable", "Could not request browsable channel " + this.channelId, e);
                    }
                }
            }
        } catch (Exception e2) {
            Logger5 log = Clock.mainHandler;
            Clock.logError(e2, null);
        }
    }
}
