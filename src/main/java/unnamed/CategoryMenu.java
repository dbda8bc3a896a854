package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Kind 0, the "categories" item of the channel manager's menu: the list of all categories, each
 * opening the category's settings (SwitchAction2 kind 6). Kind 1 closes that list.
 */
public final class CategoryMenu implements Function0 {
    public final ChannelHost host;
    public final Activity activity;
    public final int kind;

    public CategoryMenu(ChannelHost host, Activity activity, int kind) {
        this.host = host;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                new SwitchAction2(this.activity, this.host, 6).invoke();
                return Unit.INSTANCE;
            case 1:
                // Closing the category list goes back to the manager's menu.
                this.host.restoreDefaults(this.activity);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
