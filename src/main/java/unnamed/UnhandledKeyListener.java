/*
 * Adapts ViewCompat's unhandled-key callback to the platform listener, passing the view and event
 * through and returning the handler's answer unchanged.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat handler;

    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return handler.onUnhandledKeyEvent(view, event);
    }
}
