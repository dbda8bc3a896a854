/*
 * Runnable that shows or hides the HUD of a PlayerActivity, optionally guarded by a weakly held
 * view.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowPlayerViewTask implements Runnable {
    public final PlayerActivity activity;
    public final boolean show;
    public final WeakReference viewRef;

    public ShowPlayerViewTask(WeakReference viewRef, PlayerActivity activity, boolean show) {
        this.viewRef = viewRef;
        this.activity = activity;
        this.show = show;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            // With no reference, the HUD is always updated; with one, the update is skipped once
            // the view has been collected or detached from its window.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // show true calls setHudHidden(false), and show false hides it.
            this.activity.setHudHidden(!this.show);
        } catch (Exception e) {
            Logger5 handler = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
