/*
 * Applies a logo source picked in the mapping dialog to a channel, then returns to the channel
 * menu. invoke writes the entry's name as the logo file on the channel's settings object. It then
 * clears the shared channel cache snapshot, calls the cache's slow throttle, and stores the
 * entry's link under the "if" extra. Last, it reopens the channel menu with the same callbacks and
 * activity it was built with. MappingMenuTask creates one for each ranked match row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;

public final class ApplySourceMapping implements Function0<Unit> {

    public final Channel2 channel;
    public final SourceEntry sourceEntry;
    public final Activity activity;
    public final Function0<Unit> onDismiss;
    public final Function1<Channel2, Unit> onChannelChanged;
    public final Function1<DialogBuilder, Unit> onMenuBuilt;

    public ApplySourceMapping(Channel2 channel, SourceEntry sourceEntry, Activity activity, Function0<Unit> callback, Function1<? super Channel2, Unit> function12, Function1<? super DialogBuilder, Unit> function13) {
        this.channel = channel;
        this.sourceEntry = sourceEntry;
        this.activity = activity;
        this.onDismiss = callback;
        this.onChannelChanged = (Function1<Channel2, Unit>) function12;
        this.onMenuBuilt = (Function1<DialogBuilder, Unit>) function13;
    }

    @Override
    public final Unit invoke() {
        Channel epgProgram = this.channel.getEpgProgram();
        epgProgram.setLogoFile(this.sourceEntry.name);
        ChannelCache channelCache = AppState2.channelCache;
        channelCache.snapshot = null;
        channelCache.slowThrottle.scheduleIfDue();
        // The url takes precedence over the uri. For example, with url null and uri set, the uri's
        // toString() is stored, and with both null, null is stored under "if".
        this.channel.putExtra("if", this.sourceEntry.url != null ? this.sourceEntry.url : this.sourceEntry.uri != null ? this.sourceEntry.uri.toString() : null);
        // The menu is reopened only after the cache and the extra are updated, so it is built from
        // the new values.
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return Unit.INSTANCE;
    }
}
