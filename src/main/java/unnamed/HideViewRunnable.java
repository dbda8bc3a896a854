/*
 * Delayed task that hides a radio browser's overlay only if nothing has changed since it was
 * scheduled; any exception raised during the check is logged instead of thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class HideViewRunnable implements Runnable {

    public final WeakReference viewRef;

    public final RadioBrowser browser;

    public final long stamp;

    public HideViewRunnable(WeakReference weakReference, RadioBrowser radioBrowser, long j10) {
        this.viewRef = weakReference;
        this.browser = radioBrowser;
        this.stamp = j10;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RadioBrowser radioBrowser = this.browser;
        try {
            View view = (View) this.viewRef.get();
            // Hides the overlay (8 is View.GONE) only while the weakly held view is still
            // attached, no newer input has moved inputStamp away from the captured stamp, and the
            // query is empty.
            if (view != null && view.isAttachedToWindow() && radioBrowser.inputStamp == this.stamp && radioBrowser.query.length() == 0) {
                radioBrowser.overlayView.setVisibility(8);
            }
        } catch (Exception e10) {
            Logger5 logger5 = Clock.LOGGER;
            Clock.logError(e10, null);
        }
    }
}
