package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The "select sort order" entry of a category's options (ChannelMenus2.showCategoryOptions): opens
 * the category's sort mode dialog (ChannelMenus2.showSortModeDialog).
 */
public final class SortModeAction implements Function0 {
    public final ChannelGroup group;
    public final Activity activity;
    public final Function0 onResult;

    public SortModeAction(ChannelGroup group, Activity activity, Function0 onResult) {
        this.group = group;
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        ChannelMenus2.showSortModeDialog(this.group, this.onResult, this.activity);
        return Unit.INSTANCE;
    }
}
