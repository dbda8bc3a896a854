package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * Door to ViewCompat's unhandled-key dispatch before the window callback (package-private in the
 * served library), for the app's copy of the key dispatcher (unnamed.ViewCompatShim).
 */
public final class ViewCompatUnhandledKeyBridge {
    private ViewCompatUnhandledKeyBridge() {
    }

    public static boolean dispatchBeforeCallback(View root, KeyEvent event) {
        return ViewCompat.dispatchUnhandledKeyEventBeforeCallback(root, event);
    }
}
