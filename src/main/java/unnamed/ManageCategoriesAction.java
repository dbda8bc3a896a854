/*
 * Invoking this with kind 0 runs ChannelMenuAction kind 1 for the stored activity, with a
 * ChannelHost built from three nulls; it then returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

/** Kind 0 (the category menu's "categories" row): the channel manager's list of categories. */
public final class ManageCategoriesAction implements Function0 {
    public final Activity activity;
    public final int kind;

    public ManageCategoriesAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any other kind is rejected by throwing, not by doing nothing.
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        new ChannelMenuAction(new ChannelHost(null, null, null), this.activity, 1).invoke();
        return Unit.INSTANCE;
    }
}
