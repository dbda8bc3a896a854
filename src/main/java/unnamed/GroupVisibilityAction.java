package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The "categories visibility" entry of a category's options (ChannelMenus2.showCategoryOptions):
 * the mass hide menu of every account, opened on this category (the one without a category is
 * TaskInvoker2 kind 2).
 */
public final class GroupVisibilityAction implements Function0 {
    public final Activity activity;
    public final ChannelGroup group;
    public final Function0 onResult;

    public GroupVisibilityAction(Activity activity, ChannelGroup group, Function0 onResult) {
        this.activity = activity;
        this.group = group;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        ChannelHideMenu.showMassHideMenu(this.activity, this.group, null, this.onResult, 4);
        return Unit.INSTANCE;
    }
}
