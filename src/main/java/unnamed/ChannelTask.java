package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Kind 4 (DeferredAction10 case 2, the channel menu's rename item once the PIN is through): asks
 * for the channel's new name, starting from the shown one, stores it as the channel's user name and
 * saves the channel cache; the callback runs afterwards. A blank name drops the user name.
 */
public final class ChannelTask implements Function0 {
    public final Channel2 channel;
    public final Activity activity;
    public final Function0 callback;
    public final int kind;

    public ChannelTask(Channel2 channel, Activity activity, Function0 callback, int kind) {
        this.channel = channel;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 4) {
            throw new IllegalStateException("kind " + this.kind);
        }
        final Channel2 channel = this.channel;
        final Function0 callback = this.callback;
        TextInputDialog dialog = new TextInputDialog(App.appContext.getString(R.string.ch_manage_rename), false, null, null, 30);
        TextInputDialog.setDefaultText(dialog, channel.displayName(), 2);
        dialog.show(this.activity, null, new kotlin.jvm.functions.Function1<String, Unit>() {
            @Override
            public Unit invoke(String text) {
                String name = text == null ? "" : text.trim();
                channel.getChannel().put(name.length() == 0 ? null : name, "name");
                ChannelCache cache = AppState2.channelCache;
                cache.snapshot = null;
                cache.slowThrottle.scheduleIfDue();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
