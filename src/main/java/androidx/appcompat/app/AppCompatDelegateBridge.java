package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Door to the served AppCompatDelegateImpl's fields for the app's copy of its window insets
 * listener (unnamed.MultiCallbackAdapter.onApplyWindowInsets). The delegate is handed as Object
 * because the class is package-private. mContext, mActionModeView, mSubDecor and
 * mOverlayActionMode are read directly; the private mStatusGuard, mTempRect1 and mTempRect2 are
 * reached by reflection.
 */
public final class AppCompatDelegateBridge {
    private AppCompatDelegateBridge() {
    }

    private static AppCompatDelegateImpl impl(Object delegate) {
        return (AppCompatDelegateImpl) delegate;
    }

    private static Field field(String name) {
        try {
            Field field = AppCompatDelegateImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("AppCompatDelegateImpl." + name, e);
        }
    }

    private static Object read(Object delegate, String name) {
        try {
            return field(name).get(impl(delegate));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object delegate, String name, Object value) {
        try {
            field(name).set(impl(delegate), value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Context context(Object delegate) {
        return impl(delegate).mContext;
    }

    public static View actionModeView(Object delegate) {
        return impl(delegate).mActionModeView;
    }

    public static ViewGroup subDecor(Object delegate) {
        return impl(delegate).mSubDecor;
    }

    public static boolean overlayActionMode(Object delegate) {
        return impl(delegate).mOverlayActionMode;
    }

    public static View statusGuard(Object delegate) {
        return (View) read(delegate, "mStatusGuard");
    }

    /** Sets the status guard view and gives it back. */
    public static View setStatusGuard(Object delegate, View statusGuard) {
        write(delegate, "mStatusGuard", statusGuard);
        return statusGuard;
    }

    public static Rect tempRect1(Object delegate) {
        return (Rect) read(delegate, "mTempRect1");
    }

    public static void setTempRect1(Object delegate, Rect rect) {
        write(delegate, "mTempRect1", rect);
    }

    public static Rect tempRect2(Object delegate) {
        return (Rect) read(delegate, "mTempRect2");
    }

    public static void setTempRect2(Object delegate, Rect rect) {
        write(delegate, "mTempRect2", rect);
    }
}
