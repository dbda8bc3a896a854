/*
 * Runnable that applies a computed item list to an ItemController, but only if the owning activity
 * is still usable and no newer refresh has replaced it. The generation number captured at creation
 * is compared with the controller's current one when the task runs.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DeferredRefresh implements Runnable {
    /**
     * May be null, in which case the activity check is skipped and only the generation check
     * applies.
     */
    public final WeakReference activityRef;
    /**
     * Generation captured when the refresh was requested.
     */
    public final int taskId;
    public final ItemController owner;
    public final ArrayList items;

    public DeferredRefresh(WeakReference weakReference, int i, ItemController listController, ArrayList arrayList) {
        this.activityRef = weakReference;
        this.taskId = i;
        this.owner = listController;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.items;
        final ItemController listController = this.owner;
        try {
            final WeakReference weakReference = this.activityRef;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                // A collected or finishing activity drops the result silently.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            // only apply the items if no newer refresh was requested meanwhile
            if (taskId == listController.currentGeneration) {
                ItemController.showItems(listController, arrayList);
            }
        } catch (Exception e) {
            Logger5 lazy = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
