package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/** Layout of a message screen: its scroll view fitted to the window, and whether the message needs scrolling. */
public final class MessageLayout {
    private MessageLayout() {
    }

    /** Caps the scroll view so the root (message and buttons) fits the window the root stands in. */
    public static void fitViews(View rootView, MaxHeightScrollView scrollView, TextView messageView, View buttonBar) {
        LayoutBounds.apply(rootView, scrollView, rootView, buttonBar);
    }

    /** True when the first scroll view under root holds more than it shows. */
    public static boolean canScroll(View root) {
        ScrollView scroll = findScroll(root);
        if (scroll == null || scroll.getChildCount() == 0) {
            return false;
        }
        View child = scroll.getChildAt(0);
        return child.getHeight() > scroll.getHeight() - scroll.getPaddingTop() - scroll.getPaddingBottom();
    }

    private static ScrollView findScroll(View view) {
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollView found = findScroll(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
