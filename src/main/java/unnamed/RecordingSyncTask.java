package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * Posted by DeferredActionRunnable kind 0, 100 ms after the main screen's launcher buttons were
 * switched and the screen refreshed, with the stored recordings; the view owner is held weakly so
 * the wait keeps no view alive. Once the owner is gone or the screen is not ready it does
 * nothing. What it then did with the recordings is not in this copy: it throws.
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
        throw new IllegalStateException("RecordingSyncTask is lost in this copy");
    }
}
