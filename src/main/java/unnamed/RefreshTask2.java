/*
 * A posted Runnable that applies a pending ItemController refresh only while it is still current,
 * then calls prepare, load, render and finish in that order. The task counts as stale when the
 * captured generation or current item no longer matches, or when a given activity is gone or
 * finishing. Any exception is logged rather than thrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

public final class RefreshTask2 implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final int generation;
    public final ItemController owner;
    public final ChapterNode expectedId;
    public final ContentGroup pendingSettings;
    public final GroupItem pendingCallback;
    public final List pendingItems;

    public RefreshTask2(WeakReference<Activity> weakReference, int expectedGeneration, ItemController owner, ChapterNode expectedId, ContentGroup pendingSettings, GroupItem pendingCallback, List pendingItems) {
        this.activityRef = weakReference;
        this.generation = expectedGeneration;
        this.owner = owner;
        this.expectedId = expectedId;
        this.pendingSettings = pendingSettings;
        this.pendingCallback = pendingCallback;
        this.pendingItems = pendingItems;
    }

    @Override
    public final void run() {
        List list = this.pendingItems;
        ItemController owner = this.owner;
        try {
            WeakReference<Activity> weakReference = this.activityRef;
            Activity activity = weakReference == null ? null : weakReference.get();
            int expectedGeneration = this.generation;
            // A null reference skips the activity check; the current item is compared by identity,
            // not equals.
            if ((weakReference == null || (activity != null && !activity.isFinishing())) && expectedGeneration == owner.currentGeneration && owner.actions.getCurrentItem() == this.expectedId) {
                ContentGroup routeSession = this.pendingSettings;
                // The owner's state is replaced only when settings, group and a non-empty list are
                // all present; otherwise the four steps run on the existing state.
                if (routeSession != null && this.pendingCallback != null && !((Collection) list).isEmpty()) {
                    owner.settings = routeSession;
                    owner.group = this.pendingCallback;
                    owner.items = list;
                }
                owner.prepare();
                owner.load();
                owner.render();
                owner.finish();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.log(e, null);
        }
    }
}
