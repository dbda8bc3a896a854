package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The "add new item" entry of the channel's tag picker (TagDialogs): asks for a tag name and adds
 * it to the channel as picking a listed tag does (DeferredAction9 kind 4), then runs onDone. A
 * blank name adds nothing.
 */
public final class TagAddAction implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final GuardedTask onDone;

    public TagAddAction(Activity activity, Channel2 channel, GuardedTask onDone) {
        this.activity = activity;
        this.channel = channel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        new TextInputDialog(App.instance.getString(R.string.add_new_item), false, null, null, 30)
                .show3(this.activity, null, text -> {
                    String tag = StringUtils.trim(text).toString();
                    if (tag.length() != 0) {
                        new DeferredAction9(this.channel, this.onDone, tag, 4).invoke();
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
