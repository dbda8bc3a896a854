package unnamed;

import android.app.Activity;

import kotlin.Unit;

/** The channel menu's tags row (kind 4): opens the tag picker of the channel; its changes run the menu's callback. */
public final class ChannelCallbackLambda implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final Function0 callback;
    public final int kind;

    public ChannelCallbackLambda(Activity activity, Channel2 channel, Function0 callback, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TagDialogs.showTagPicker(this.activity, this.channel, new GuardedTask(this.callback, this.kind));
        return Unit.INSTANCE;
    }
}
