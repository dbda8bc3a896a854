/*
 * Shows the channel menu for the stored channel and callbacks when run. Any exception from
 * building or showing the menu is logged through Clock.logError and is not rethrown to whoever
 * runs the task.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ChannelMenuTask implements Runnable {

    public final Channel2 channel;
    public final Activity activity;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;

    /**
     * The constructor takes the callbacks before the activity, the same order showChannelMenu
     * uses.
     */
    public ChannelMenuTask(Channel2 channel, Function0 callback, Function1 function1, Function1 function12, Activity activity) {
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
