/*
 * Opens the player for a channel and passes a Bread built from a group name and the channel's
 * name. Any exception during the open is logged through Clock and not passed on to whoever runs
 * the runnable.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.ui.Bread;

public final class ShowBreadRunnable implements Runnable {
    public final FragmentActivity activity;
    public final Channel2 item;
    public final ChannelGroup source;

    public ShowBreadRunnable(FragmentActivity activity, Channel2 channel, ChannelGroup group) {
        this.activity = activity;
        this.item = channel;
        this.source = group;
    }

    public final void run() {
        try {
            FragmentActivity act = this.activity;
            Channel2 c = this.item;
            ChannelGroup g = this.source;

            // An explicitly given group wins, then the channel's own group. With neither, the
            // group name is null.
            String groupName;
            if (g != null) {
                groupName = g.name;
            } else {
                ChannelGroup itemGroup = c.group;
                groupName = itemGroup != null ? itemGroup.name : null;
            }

            Bread bread = new Bread(groupName, c.name);
            PlayerStarter.open(act, 0, c, null, bread, 0L, null, false, false, 1000);
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
