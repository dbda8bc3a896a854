package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

/**
 * The parts of ViewCompat the app's copy of the key dispatcher (j52) reads: the views' property
 * animators and the unhandled-key dispatch before the window callback, which is the served
 * library's.
 */
public final class ViewCompatShim {
    public static final WeakHashMap<View, ViewAnimatorWrapper> animatorMap = new WeakHashMap<>();

    private ViewCompatShim() {
    }

    public static boolean dispatchUnhandled(View root, KeyEvent event) {
        return androidx.core.view.ViewCompatUnhandledKeyBridge.dispatchBeforeCallback(root, event);
    }
}
