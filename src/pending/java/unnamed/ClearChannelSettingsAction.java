package unnamed;

import android.app.Activity;

/**
 * Clears the channel's logo mapping and its "if" option, then reopens the channel menu with the
 * same callbacks so it shows the new state.
 */
public final class ClearChannelSettingsAction implements yq1<xj4> {

    public final Channel2 channel;
    public final Activity activity;
    public final yq1<xj4> onDismiss;
    public final ar1<Channel2, xj4> onChannelChanged;
    public final ar1<DialogBuilder, xj4> onMenuBuilt;

    public ClearChannelSettingsAction(Channel2 channel, yq1 onDismiss, ar1 onChannelChanged, ar1 onMenuBuilt, Activity activity) {
        this.channel = channel;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
    }

    @Override
    public final xj4 invoke() {
        Channel epgProgram = this.channel.getEpgProgram();
        epgProgram.setLogoFile(null);
        ChannelCache channelCache = AppState2.channelCache;
        // The sorted cache is dropped before updates fire, so nothing reacting to the update can
        // read the old sorted list.
        channelCache.snapshot = null;
        channelCache.slowThrottle.scheduleIfDue();
        this.channel.putExtra("if", null);
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return xj4.a;
    }
}
