package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/** Fits a dialog's scrolling part into the window the dialog's content stands in. */
public final class LayoutBounds {
    private LayoutBounds() {
    }

    /**
     * Caps scroll so that root (which holds it, the title and buttons) fits the height of content's
     * parent: the cap is that height less what root holds besides scroll. Nothing changes before
     * the parent is laid out, or when the cap is already set.
     */
    public static void apply(View content, MaxHeightScrollView scroll, View root, View buttons) {
        Object parent = content.getParent();
        if (!(parent instanceof View)) {
            return;
        }
        View frame = (View) parent;
        int available = frame.getHeight() - frame.getPaddingTop() - frame.getPaddingBottom();
        if (available <= 0) {
            return;
        }
        int scrollHeight = scroll.getVisibility() == View.GONE ? 0 : scroll.getHeight();
        int others = root.getHeight() - scrollHeight;
        // Buttons laid out outside root take their height off the cap as well.
        if (buttons != null && !isInside(buttons, root)) {
            others += buttons.getHeight();
        }
        int cap = Math.max(0, available - others);
        if (scroll.getMaxHeightPx() != cap) {
            scroll.setMaxHeightPx(cap);
        }
    }

    private static boolean isInside(View view, View ancestor) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }
}
