/*
 * Deferred task that asks the shared AdShowGate tracker to show a banner in a BrowseFragment's
 * root view, but only while the weakly held view is still attached to a window.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class AttachedViewRunnable implements Runnable {

    /**
     * Held weakly so this task does not keep the view alive; a null reference skips the attachment
     * check entirely.
     */
    public final WeakReference viewRef;
    public final BrowseFragment owner;

    public AttachedViewRunnable(WeakReference viewRef, BrowseFragment owner) {
        this.viewRef = viewRef;
        this.owner = owner;
    }

    @Override
    public final void run() {
        View view;
        try {
            WeakReference vrf = this.viewRef;
            // A collected or detached view ends the run with nothing shown, while a null viewRef
            // falls through and the banner is still requested.
            if (vrf != null && ((view = (View)vrf.get()) == null || !view.isAttachedToWindow())) {
                return;
            }
            try {
                AdController tracker = AdShowGate.tracker;
                BrowseFragment owner = this.owner;
                View root = (owner.views == null ? null : owner.views).rootView;
                FragmentActivity activity = owner.getHostActivity();
                // An IllegalStateException from this call is swallowed silently; any other
                // exception reaches the outer catch and is logged.
                tracker.showBanner(root, activity, true);
            } catch (IllegalStateException ignored) {}
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }

}
