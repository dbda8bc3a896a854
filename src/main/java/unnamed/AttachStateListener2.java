/*
 * Ties an owner's touch-mode listener to a view's window attachment: attaching registers it on the
 * view tree observer, then refreshes the owner's state and snaps it to the current state;
 * detaching unregisters it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {

    public final TouchOwner owner;

    public AttachStateListener2(TouchOwner touchOwner) {
        this.owner = touchOwner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        TouchOwner touchOwner = owner;
        viewTreeObserver.addOnTouchModeChangeListener(touchOwner.touchModeListener);
        touchOwner.refreshState();
        touchOwner.jumpToCurrentState();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Removes the same listener object that was added on attach, so the observer holds it only
        // while the view is attached.
        view.getViewTreeObserver().removeOnTouchModeChangeListener(owner.touchModeListener);
    }
}
