package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tree-observer listeners bound to a view's attachment: each is added while the view is attached
 * to a window and removed when it detaches, so a screen's view never leaves a listener behind on
 * a window it no longer shows in.
 */
public final class ViewCallbacks {

    private interface ObserverAction {
        void apply(ViewTreeObserver observer);
    }

    private static void bind(View view, final ObserverAction add, final ObserverAction remove) {
        if (view.isAttachedToWindow()) {
            add.apply(view.getViewTreeObserver());
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                add.apply(v.getViewTreeObserver());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                remove.apply(v.getViewTreeObserver());
            }
        });
    }

    public static void addFocusListener(View view, final ViewTreeObserver.OnGlobalFocusChangeListener listener) {
        bind(view, o -> o.addOnGlobalFocusChangeListener(listener), o -> o.removeOnGlobalFocusChangeListener(listener));
    }

    public static void addTreeListener(View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        bind(view, o -> o.addOnGlobalLayoutListener(listener), o -> o.removeOnGlobalLayoutListener(listener));
    }

    public static void addTouchModeListener(View view, final ViewTreeObserver.OnTouchModeChangeListener listener) {
        bind(view, o -> o.addOnTouchModeChangeListener(listener), o -> o.removeOnTouchModeChangeListener(listener));
    }

    public static void addWindowFocusListener(View view, final ViewTreeObserver.OnWindowFocusChangeListener listener) {
        bind(view, o -> o.addOnWindowFocusChangeListener(listener), o -> o.removeOnWindowFocusChangeListener(listener));
    }

    public static void addAttachListener(View view, View.OnAttachStateChangeListener listener) {
        view.addOnAttachStateChangeListener(listener);
    }

    public static void setInsetsListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        addTreeListener(view, listener);
    }

    public static void setFocusListener(View view, ViewTreeObserver.OnGlobalFocusChangeListener listener) {
        addFocusListener(view, listener);
    }

    public static void setTouchListener(View view, ViewTreeObserver.OnTouchModeChangeListener listener) {
        addTouchModeListener(view, listener);
    }

    /** Runs add on the view's tree observer while it is attached and remove when it detaches. */
    public static void setScrollListeners(View view, final kotlin.jvm.functions.Function1 add, final kotlin.jvm.functions.Function1 remove) {
        bind(view, add::invoke, remove::invoke);
    }
}
