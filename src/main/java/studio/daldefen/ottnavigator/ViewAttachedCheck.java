package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.Clock;

public final class ViewAttachedCheck implements Runnable {
    public final WeakReference viewRef;
    public final VodPlayPresenter.PlayerViews views;
    public final int token;

    public ViewAttachedCheck(WeakReference weakReference, VodPlayPresenter.PlayerViews playerViews, int i) {
        this.viewRef = weakReference;
        this.views = playerViews;
        this.token = i;
    }

    @Override
    public final void run() {
        try {
            // When a view reference exists, the refresh runs only while that view is alive and
            // attached. A null reference skips this check.
            if (this.viewRef != null) {
                View view = (View) this.viewRef.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // Hides the HUD value only if the HUD counter still equals the token given at
            // construction (posted 2 s after each HUD value, PlayerViews).
            if (this.views.hudGeneration.get() == this.token) {
                this.views.hudView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
