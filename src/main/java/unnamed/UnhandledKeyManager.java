package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import studio.daldefen.ottnavigator.R;

/**
 * The per-view state of unhandled-key dispatch below API 28 (j52 keeps one in a view tag): the
 * last event seen and the views that captured a key code. dispatchTo hands a key to the
 * unhandled-key listeners of a view, the last added first, as ViewCompat does.
 */
public final class UnhandledKeyManager {
    /** The views that have unhandled-key listeners. */
    public static final ArrayList<WeakReference<View>> trackedViews = new ArrayList<>();

    public Reference<KeyEvent> lastEvent;
    public SparseArray<WeakReference<View>> capturedKeys;

    @SuppressWarnings("unchecked")
    public static boolean dispatchTo(View view, KeyEvent event) {
        ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners =
                (ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat>) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
