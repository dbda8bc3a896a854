/*
 * Runs an action once, just before the view's next draw, then unregisters itself from both the
 * tree observer and the view's attach-state listeners. If the view detaches first, it unregisters
 * without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    /**
     * Kept because the view's ViewTreeObserver can change when the view attaches;
     * onViewAttachedToWindow refreshes it so removal targets the current one.
     */
    public ViewTreeObserver observer;
    public final View view;

    public OneShotPreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void install(View view, Runnable runnable) {
        if (view == null) {
            // A null view is rejected through Errors.throwNullPointer with the message "view ==
            // null", and no listener is installed.
            Errors.throwNullPointer("view == null");
            return;
        }
        OneShotPreDrawListener oneShotPreDrawListener = new OneShotPreDrawListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(oneShotPreDrawListener);
        view.addOnAttachStateChangeListener(oneShotPreDrawListener);
    }

    @Override
    public final boolean onPreDraw() {
        // If the stored observer is no longer alive, removal falls back to the view's current
        // observer.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
