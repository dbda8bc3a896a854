/*
 * Runnable that shows the player HUD, but only while the weakly held view is still attached to a
 * window; a null reference skips that check. When auto-hide is turned off, it also sets
 * hudHideDeadline to the current time plus Clock.offset. Any exception is logged through
 * Clock.logError.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ViewAttachedRunnable implements Runnable {
    public final WeakReference viewRef;
    public final PlayerActivity activity;

    public ViewAttachedRunnable(WeakReference viewRef, PlayerActivity activity) {
        this.viewRef = viewRef;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity activity = this.activity;
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                // A collected or detached view makes the run a no-op.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            activity.setHudHidden(false);
            if (!Settings2.autoHide.getBoolean(true)) {
                Logger5 logger = Clock.mainHandler;
                activity.hudHideDeadline = System.currentTimeMillis() + Clock.offset;
            }
        } catch (Exception e) {
            Logger5 logger2 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
