package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

/**
 * "Change number" of the number-taken dialog (ChannelEditor): the channel gets the number anyway
 * (ChannelCache.setChannelNumber takes it from the channel that had it), then its menu opens again.
 */
public final class ChangeNumberAction implements Function0 {
    public final int number;
    public final Channel2 channel;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;
    public final Activity activity;

    public ChangeNumberAction(int number, Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
        this.number = number;
        this.channel = channel;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppState2.channelCache.setChannelNumber(this.number, this.channel);
        ChannelMenus.showChannelMenu(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity);
        return Unit.INSTANCE;
    }
}
