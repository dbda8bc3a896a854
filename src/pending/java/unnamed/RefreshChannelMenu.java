package unnamed;

import android.app.Activity;

/**
 * Reopens the channel menu with the stored callbacks. The logo-mapping dialog uses it as its
 * builder callback.
 */
public final class RefreshChannelMenu implements yq1<xj4> {

    public final Channel2 channel;
    public final Activity activity;
    public final yq1<xj4> onDismiss;
    public final ar1<Channel2, xj4> onChannelChanged;
    public final ar1<DialogBuilder, xj4> onMenuBuilt;

    public RefreshChannelMenu(Channel2 channel, yq1 callback, ar1 function12, ar1 function13, Activity activity) {
        this.channel = channel;
        this.activity = activity;
        this.onDismiss = callback;
        this.onChannelChanged = function12;
        this.onMenuBuilt = function13;
    }

    @Override
    public final xj4 invoke() {
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return xj4.a;
    }
}
