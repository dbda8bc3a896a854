package unnamed;

import android.view.View;

/**
 * Keeps the slide drawer's focus, touch-mode and window-focus listeners registered only while its
 * host view is attached.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final SlideDrawerController controller;

    public AttachStateListener(SlideDrawerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.controller.setListenersEnabled(true);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.controller.setListenersEnabled(false);
    }
}
