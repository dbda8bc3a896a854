package unnamed;

import android.app.Activity;

/**
 * Shows the channel menu from a Runnable. Any exception is logged and never escapes run().
 */
public final class ChannelMenuTask implements Runnable {

    public final Channel2 channel;
    public final Activity activity;
    public final yq1 onDismiss;
    public final ar1 onChannelChanged;
    public final ar1 onMenuBuilt;

    public ChannelMenuTask(Channel2 channel, yq1 callback, ar1 function1, ar1 function12, Activity activity) {
        this.channel = channel;
        this.activity = activity;
        this.onDismiss = callback;
        this.onChannelChanged = function1;
        this.onMenuBuilt = function12;
    }

    @Override
    public final void run() {
        try {
            ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
