/*
 * Re-arranges the studio views and refreshes their overlays on the main handler after removeView2
 * has detached a view. A null reference skips the attachment check, so the refresh always runs. A
 * cleared or detached view skips it. Exceptions are logged rather than thrown.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;

import android.view.View;

import java.lang.ref.WeakReference;


public final class LayoutRefreshTask implements Runnable {
    public final WeakReference reference;
    public final StudioActivity activity;

    public LayoutRefreshTask(final WeakReference weakReference, final StudioActivity studioActivity) {
        this.reference = weakReference;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        final StudioActivity studioActivity = this.activity;
        try {
            final WeakReference reference = this.reference;
            // removeView2 passes null here when holderLayout was null at posting time.
            if (reference != null) {
                final View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            studioActivity.arrangeViews();
            studioActivity.updateOverlays();
        }
        catch (final Exception ex) {
            Clock.logError(ex, null);
        }
    }
}
