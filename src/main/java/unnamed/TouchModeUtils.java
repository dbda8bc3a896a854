/*
 * Registers a touch-mode listener on the view's ViewTreeObserver and ties its removal to the view
 * leaving its window; attach is the only entry point, and each call registers one listener with
 * its own detach hook.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Touch-mode listeners tied to a view: attached now, removed when the view leaves its window. */
public final class TouchModeUtils {
    private TouchModeUtils() {
    }

    public static void attach(View view, ViewTreeObserver.OnTouchModeChangeListener listener) {
        view.getViewTreeObserver().addOnTouchModeChangeListener(listener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnTouchModeChangeListener(listener);
                // The hook removes itself after the first detach, and the attach callback is
                // empty, so re-attaching the view does not register the listener again; a new
                // attach call is needed.
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
