/*
 * Reopens the channel menu for the stored channel with the same callbacks and activity.
 * MappingMenuTask passes one to the mapping dialog's builder as its second constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;

public final class RefreshChannelMenu implements Function0<Unit> {

    public final Channel2 channel;
    public final Activity activity;
    public final Function0<Unit> onDismiss;
    public final Function1<Channel2, Unit> onChannelChanged;
    public final Function1<DialogBuilder, Unit> onMenuBuilt;

    /**
     * The constructor takes the callbacks before the activity, the same order showChannelMenu
     * uses.
     */
    public RefreshChannelMenu(Channel2 channel, Function0 callback, Function1 function12, Function1 function13, Activity activity) {
        this.channel = channel;
        this.activity = activity;
        this.onDismiss = callback;
        this.onChannelChanged = function12;
        this.onMenuBuilt = function13;
    }

    @Override
    public final Unit invoke() {
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return Unit.INSTANCE;
    }
}
