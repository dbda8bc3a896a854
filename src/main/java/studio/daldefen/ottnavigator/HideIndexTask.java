/*
 * Runs on the main handler after an overlay timeout and hides the number badge and text holder of
 * every studio view. It acts only while the holder view is still alive and attached and its token
 * still equals the activity's updateCounter, so a newer overlay update makes it a no-op.
 * Exceptions are logged.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;


public final class HideIndexTask implements Runnable {
    /**
     * Weak, so a pending task does not keep the layout reachable after the screen goes away.
     */
    public final WeakReference reference;
    public final int token;
    public final StudioActivity activity;

    public HideIndexTask(final WeakReference weakReference, final int n, final StudioActivity studioActivity) {
        this.reference = weakReference;
        this.token = n;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        final StudioActivity studioActivity = this.activity;
        try {
            final View view = (View) this.reference.get();
            // Hide only if no newer overlay update has been scheduled since
            if (view != null && view.isAttachedToWindow() && this.token == studioActivity.updateCounter.get()) {
                for (final StudioVideoView studioVideoView : studioActivity.videoViews) {
                    // 8 is View.GONE, so the hidden views also stop taking layout space.
                    studioVideoView.getTextIndex().setVisibility(8);
                    studioVideoView.getTextHolder().setVisibility(8);
                }
            }
        }
        catch (final Exception ex) {
            Clock.logError(ex, null);
        }
    }
}
