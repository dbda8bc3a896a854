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
            // Refreshes only if hudToken still equals the token given at construction.
            if (this.views.hudToken.get() == this.token) {
                this.views.hudInfo.refresh();
            }
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
