package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * "Change number" of the channel menu (ChannelMenus): asks for the number, starting from the
 * current one, and hands the entry to ChannelEditor; cancelling reopens the channel menu.
 */
public final class ChannelAction2 implements Function0 {
    public final int number;
    public final Channel2 channel;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;
    public final Activity activity;

    public ChannelAction2(int number, Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
        this.number = number;
        this.channel = channel;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(App.appContext.getString(R.string.ch_opt_change_number), true, null, null, 12);
        if (this.number > 0) {
            TextInputDialog.setInitialText(dialog, String.valueOf(this.number), 2);
        }
        dialog.show3(this.activity, new CancelNumberAction(0, this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity),
                new ChannelEditor(this.channel, this.onDismiss, this.onChannelChanged, this.onMenuBuilt, this.activity));
        return Unit.INSTANCE;
    }
}
