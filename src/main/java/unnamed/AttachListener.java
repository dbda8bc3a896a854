/*
 * Registers the given global focus-change listener on a view's tree observer when the view
 * attaches to a window, and removes it on detach, so it only runs while attached.
 */
package unnamed;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final FocusChangeDispatcher listener;

    public AttachListener(FocusChangeDispatcher listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onViewAttachedToWindow(View vo) {
        vo.getViewTreeObserver().addOnGlobalFocusChangeListener(this.listener);
    }

    @Override
    public final void onViewDetachedFromWindow(View vo) {
        vo.getViewTreeObserver().removeOnGlobalFocusChangeListener(this.listener);
    }
}
