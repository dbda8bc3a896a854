/*
 * Routes key events for windows on Android versions below API 28, matching what the platform does
 * by itself from API 28 on. b sends an event to an Activity or Dialog in stages: special handling,
 * then the window, then the unhandled-key listeners of the decor view, then the event's own
 * dispatch to the callback. dispatchUnhandledKey redirects an event to a view that an earlier
 * event of the same key code captured. The two reflective lookups run at most once each, with the
 * results cached in the static fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import studio.daldefen.ottnavigator.R;

public final class j52 {
    public static Field onKeyListenerField;
    /**
     * Set after the first lookup attempt, success or not, so a missing field is not searched for
     * again.
     */
    public static boolean onKeyListenerResolved;
    public static boolean menuMethodResolved;
    public static Method onMenuKeyEventMethod;

    /**
     * Returns true when the event was routed to a capturing view; it always returns false on API
     * 28 and above.
     */
    public static boolean dispatchUnhandledKey(View view, KeyEvent event) {
        WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewCompatShim.animatorMap;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList<WeakReference<View>> arrayList = UnhandledKeyManager.trackedViews;
            // The per-view manager lives in a view tag and is created on first use.
            UnhandledKeyManager manager = (UnhandledKeyManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new UnhandledKeyManager();
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.lastEvent;
            // The same event object is handled only once: a repeat call with the event still held
            // in the weak reference returns false.
            if (lastEvent == null || lastEvent.get() != event) {
                manager.lastEvent = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> sparseArray = manager.capturedKeys;
                int i;
                WeakReference<View> weakReference;
                // On key up (action 1), the capture for that key code is taken out, ending it;
                // other actions only look it up.
                if (event.getAction() == 1 && (i = sparseArray.indexOfKey(event.getKeyCode())) >= 0) {
                    weakReference = sparseArray.valueAt(i);
                    sparseArray.removeAt(i);
                } else {
                    weakReference = null;
                }
                if (weakReference == null) {
                    weakReference = sparseArray.get(event.getKeyCode());
                }
                if (weakReference != null) {
                    View view3 = (View) weakReference.get();
                    // The event is delivered only if the capturing view still exists and is
                    // attached, yet true is returned either way, so the event counts as handled.
                    if (view3 != null && view3.isAttachedToWindow()) {
                        UnhandledKeyManager.dispatchTo(view3, event);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("LambdaLast")
    public static boolean b(androidx.core.view.KeyEventDispatcher.Component component, View view, Window.Callback callback, KeyEvent event) {
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // With an action bar (window feature 8) and the menu key (82), the action bar's
            // onMenuKeyEvent, found by reflection, gets the first chance to consume the event.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    boolean z = false;
                    if (!menuMethodResolved) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        // Marked resolved even when the method is missing, so a null method simply
                        // skips this step on later calls.
                        menuMethodResolved = true;
                    }
                    if (onMenuKeyEventMethod != null) {
                        try {
                            Object invoke = onMenuKeyEventMethod.invoke(actionBar, event);
                            // A null result or a failed call leaves the event unconsumed.
                            if (invoke != null) {
                                z = (Boolean) invoke;
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused2) {
                        }
                    }
                    if (z) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewCompatShim.dispatchUnhandled(decorView, event)) {
                return true;
            }
            // Last stage: the event goes to the activity's own key callbacks, tracking state
            // through the decor view's dispatcher state when a decor view exists.
            return event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!onKeyListenerResolved) {
                try {
                    // The dialog's OnKeyListener is read from the private mOnKeyListener field so
                    // that it runs first, before the window.
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused3) {
                }
                onKeyListenerResolved = true;
            }
            DialogInterface.OnKeyListener onKeyListener = null;
            if (onKeyListenerField != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) onKeyListenerField.get(dialog);
                } catch (IllegalAccessException unused4) {
                }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView2 = dialogWindow.getDecorView();
            if (ViewCompatShim.dispatchUnhandled(decorView2, event)) {
                return true;
            }
            return event.dispatch(dialog, decorView2 != null ? decorView2.getKeyDispatcherState() : null, dialog);
        } else if (view != null && ViewCompatShim.dispatchUnhandled(view, event)) {
            return true;
        } else {
            if (component.superDispatchKeyEvent(event)) {
                return true;
            }
            return false;
        }
    }
}
