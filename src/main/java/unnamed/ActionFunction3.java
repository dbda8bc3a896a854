package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Kind 0: a category of the channel manager's category list. It opens the category's options; a
 * change there shows the category list again (SwitchAction2 kind 6).
 */
public final class ActionFunction3 implements Function0 {
    public final Activity activity;
    public final ChannelGroup group;
    public final ChannelHost host;
    public final int kind;

    public ActionFunction3(Activity activity, ChannelGroup group, ChannelHost host, int kind) {
        this.activity = activity;
        this.group = group;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ChannelMenus2.showCategoryOptions(this.group, this.activity, new SwitchAction2(this.activity, this.host, 6), null);
        return Unit.INSTANCE;
    }
}
