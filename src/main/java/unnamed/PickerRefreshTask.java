package unnamed;

import android.app.Activity;
import java.lang.ref.WeakReference;
import java.util.List;

/** Refreshes a picker with the found node, part and part items while its activity lives (SwitchTask3 kind 2); the refresh is lost in this copy. */
public final class PickerRefreshTask implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final PickerWindow picker;
    public final ContentGroup group;
    public final ChapterNode node;
    public final boolean changed;
    public final GroupItem groupItem;
    public final List items;

    public PickerRefreshTask(WeakReference<Activity> activityRef, PickerWindow picker, ContentGroup group, ChapterNode node, boolean changed, GroupItem groupItem, List items) {
        this.activityRef = activityRef;
        this.picker = picker;
        this.group = group;
        this.node = node;
        this.changed = changed;
        this.groupItem = groupItem;
        this.items = items;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("PickerRefreshTask is lost in this copy");
    }
}
