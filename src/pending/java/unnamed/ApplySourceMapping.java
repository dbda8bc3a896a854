package unnamed;

import android.app.Activity;

/**
 * Maps the channel's logo to the chosen entry and reopens the channel menu. Used for the ranked
 * matches in the logo-mapping dialog.
 */
public final class ApplySourceMapping implements yq1<xj4> {

    public final Channel2 channel;
    public final SourceEntry sourceEntry;
    public final Activity activity;
    public final yq1<xj4> onDismiss;
    public final ar1<Channel2, xj4> onChannelChanged;
    public final ar1<DialogBuilder, xj4> onMenuBuilt;

    public ApplySourceMapping(Channel2 channel, SourceEntry sourceEntry, Activity activity, yq1<xj4> callback, ar1<? super Channel2, xj4> function12, ar1<? super DialogBuilder, xj4> function13) {
        this.channel = channel;
        this.sourceEntry = sourceEntry;
        this.activity = activity;
        this.onDismiss = callback;
        this.onChannelChanged = (ar1<Channel2, xj4>) function12;
        this.onMenuBuilt = (ar1<DialogBuilder, xj4>) function13;
    }

    @Override
    public final xj4 invoke() {
        Channel epgProgram = this.channel.getEpgProgram();
        epgProgram.setLogoFile(this.sourceEntry.name);
        ChannelCache channelCache = AppState2.channelCache;
        channelCache.snapshot = null;
        channelCache.slowThrottle.scheduleIfDue();
        // The url takes precedence over the uri; if both are null, the option is cleared.
        this.channel.putExtra("if", this.sourceEntry.url != null ? this.sourceEntry.url : this.sourceEntry.uri != null ? this.sourceEntry.uri.toString() : null);
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return xj4.a;
    }
}
