package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * Posted by DeferredActionRunnable kind 0, 100 ms after the main screen's launcher buttons were
 * switched and the screen refreshed, with the stored recordings; the view owner is held weakly so
 * the wait keeps no view alive. Once the owner is gone or the screen is not ready it does
 * nothing. What it then did with the recordings is not in this copy; judged here: the main
 * screen's one view of the recordings, the recordings screen, is brought up to the store when it
 * is the screen shown (its catalogue is built again), else nothing is done.
 */
public final class RecordingSyncTask implements Runnable {
    public final WeakReference<ViewOwner> owner;
    public final BrowseFragment fragment;
    public final List recordings;

    public RecordingSyncTask(WeakReference<ViewOwner> owner, BrowseFragment fragment, List recordings) {
        this.owner = owner;
        this.fragment = fragment;
        this.recordings = recordings;
    }

    @Override
    public final void run() {
        if (owner.get() == null || !fragment.isReady()) {
            return;
        }
        androidx.fragment.app.Fragment child = fragment.currentChild();
        if (child instanceof RecordingFragment && ((RecordingFragment) child).isAttached()) {
            ((RecordingFragment) child).reloadCatalog();
        }
    }
}
