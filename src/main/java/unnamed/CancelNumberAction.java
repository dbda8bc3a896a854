package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

/**
 * "Cancel" of the number-taken dialog (ChannelEditor) and of the number entry (ChannelAction2): the
 * numbers stay as they are, and the edited channel's menu opens again.
 */
public final class CancelNumberAction implements Function0 {
    public final int kind;
    public final Channel2 channel;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;
    public final Activity activity;

    public CancelNumberAction(int kind, Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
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
