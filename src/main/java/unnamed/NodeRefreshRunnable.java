package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

/**
 * Posted after a menu action on a catalog item (ActionTask4 13): while the screen is still open,
 * its refresh callback runs so the list shows the change. scrollTarget is the item's folder (null
 * at the top or in a search); what the screen did with it and the item is lost in this copy.
 */
public final class NodeRefreshRunnable implements Runnable {
    public final WeakReference activityRef;
    public final ChapterNode scrollTarget;
    public final Activity activity;
    public final Function0 callback;
    public final ChapterNode node;

    public NodeRefreshRunnable(WeakReference activityRef, ChapterNode scrollTarget, Activity activity, Function0 callback, ChapterNode node) {
        this.activityRef = activityRef;
        this.scrollTarget = scrollTarget;
        this.activity = activity;
        this.callback = callback;
        this.node = node;
    }

    @Override
    public final void run() {
        Activity activity = this.activityRef != null ? (Activity) this.activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
