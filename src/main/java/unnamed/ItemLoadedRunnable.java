/*
 * Applies a finished programme lookup to a DialogController. It stores the result in the
 * controller's cache and refreshes the affected row and description, but only while the activity
 * and the dialog are still alive.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ItemLoadedRunnable implements Runnable {
    public final WeakReference activityRef;
    public final DialogController controller;
    public final Playlist archive;
    public final int index;
    public final EpgProgram programme;

    public ItemLoadedRunnable(WeakReference ref, DialogController ctrl, Playlist playlist, int idx, EpgProgram prog) {
        this.activityRef = ref;
        this.controller = ctrl;
        this.archive = playlist;
        this.index = idx;
        this.programme = prog;
    }

    @Override
    public final void run() {
        int idx = this.index;
        DialogController ctrl = this.controller;

        try {
            Activity act = (Activity) this.activityRef.get();
            if (act == null || act.isFinishing()) {
                return;
            }

            // Drops results for a playlist the card has since replaced; applyState cleared the
            // cache then, so the index would refer to another entry.
            if (!ctrl.dialog.isShowing() || ctrl.archive != this.archive) {
                return;
            }

            // The value is stored as given, null included, so getProgramme treats the index as
            // answered.
            ctrl.cache.put(idx, this.programme);
            DialogController.refreshItem(ctrl, idx);
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
