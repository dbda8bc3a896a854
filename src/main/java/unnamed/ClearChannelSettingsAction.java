/*
 * Removes a channel's logo mapping and returns to the channel menu. invoke sets the logo file on
 * the settings object to null and stores null under the "if" extra. It also clears the channel
 * cache snapshot and calls the cache's slow throttle, then reopens the channel menu with the
 * stored callbacks. MappingMenuTask adds it as the remove row only when a logo file is already
 * set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;

public final class ClearChannelSettingsAction implements Function0<Unit> {

    public final Channel2 channel;
    public final Activity activity;
    public final Function0<Unit> onDismiss;
    public final Function1<Channel2, Unit> onChannelChanged;
    public final Function1<DialogBuilder, Unit> onMenuBuilt;

    public ClearChannelSettingsAction(Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
        this.channel = channel;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
    }

    @Override
    public final Unit invoke() {
        Channel epgProgram = this.channel.getEpgProgram();
        epgProgram.setLogoFile(null);
        ChannelCache channelCache = AppState2.channelCache;
        channelCache.snapshot = null;
        channelCache.slowThrottle.scheduleIfDue();
        this.channel.putExtra("if", null);
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return Unit.INSTANCE;
    }
}
