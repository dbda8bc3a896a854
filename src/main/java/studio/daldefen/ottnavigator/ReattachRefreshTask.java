/*
 * Re-arranges the studio views and refreshes their overlays after the activity has swapped in a
 * new channel list. It does so only if the referenced holder is still alive and attached to a
 * window. Unlike LayoutRefreshTask it expects a non-null reference; a null one ends in the logged
 * exception path.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;

import android.view.View;

import java.lang.ref.WeakReference;


public final class ReattachRefreshTask implements Runnable {
    public final WeakReference reference;
    public final StudioActivity activity;

    public ReattachRefreshTask(final WeakReference weakReference, final StudioActivity studioActivity) {
        this.reference = weakReference;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        final StudioActivity studioActivity = this.activity;
        try {
            final View view;
            if ((view = (View)this.reference.get()) == null || !view.isAttachedToWindow()) {
                return;
            }
            studioActivity.arrangeViews();
            studioActivity.updateOverlays();
        }
        catch (final Exception ex) {
            Clock.logError(ex, null);
        }
    }
}
