package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Closing the channel's guide settings (kind 1) goes back to the channel's menu with the same callbacks. */
public final class ChannelSettingsCallback implements Function0 {
    public final int kind;
    public final Channel2 channel;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;
    public final Activity activity;

    public ChannelSettingsCallback(int kind, Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
        this.kind = kind;
        this.channel = channel;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return Unit.INSTANCE;
    }
}
