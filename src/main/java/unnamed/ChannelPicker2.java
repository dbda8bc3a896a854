/*
 * Holds one group, the activity and two callbacks, and when run hands all of them unchanged to
 * ChannelMenus2.showCategoryOptions, so the reopened menu acts like the first.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** Shows the category's options menu again (after its sort mode was changed there). */
public final class ChannelPicker2 implements Runnable {
    public final ChannelGroup group;
    public final Activity activity;
    public final Function0 onResult;
    /**
     * Only passed on: neither onResult nor onRearrange is called here.
     */
    public final Function1 onRearrange;

    public ChannelPicker2(ChannelGroup group, Activity activity, Function0 onResult, Function1 onRearrange) {
        this.group = group;
        this.activity = activity;
        this.onResult = onResult;
        this.onRearrange = onRearrange;
    }

    @Override
    public final void run() {
        ChannelMenus2.showCategoryOptions(this.group, this.activity, this.onResult, this.onRearrange);
    }
}
