/*
 * Layout-change listener whose kind picks both the type that target is cast to and the reaction.
 * Kinds 0, 1 and 2 post a task when the view's width or height changes; any other kind drives an
 * AutoSizePanel. Reactions are posted to the view rather than run inside the layout callback.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.Collection;

import studio.daldefen.ottnavigator.ui.views.AutoSizePanel;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * kind must match the target's type; a target of another type throws ClassCastException on the
     * first layout change.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1, for the recordings' category panel: its grid follows the screen's size. */
    public LayoutChangeListener(CategoryPanel panel) {
        this(1, panel.fragment);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                // Only size counts: a move that keeps width and height, such as left 0→10 with
                // right 100→110, posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // post defers the follow-up so it runs later on the view's queue, outside the
                    // running layout pass.
                    view.post(new DispatchRunnable16(2, manager));
                }
                return;
            }
            case 1: {
                RecordingFragment fragment = (RecordingFragment) target;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // The posted task (lost in this copy) counts the grid's columns again for
                    // the new width.
                    view.post(() -> {
                        CategoryPanel panel = fragment.categoryPanel;
                        if (panel != null) {
                            panel.updateSpanCount();
                        }
                    });
                }
                return;
            }
            case 2: {
                HostFragment fragment = (HostFragment) target;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new TaskRunnable2(18, fragment));
                }
                return;
            }
            default: {
                AutoSizePanel panel = (AutoSizePanel) target;
                boolean resizeOnWidthChange = panel.resizeOnWidthChange;
                View panelView = panel.view;
                // A width change re-lays the panel only when resizeOnWidthChange is set; a height
                // change alone never does here.
                if (resizeOnWidthChange && right - left != oldRight - oldLeft) {
                    // The posted task (lost in this copy) lays the panel out again.
                    panelView.post(panelView::requestLayout);
                }
                // Keep the tallest height seen while the panel has items.
                if (panel.keepTallest && !((Collection) panel.items).isEmpty()) {
                    // The minimum height only grows. With maxHeight 200, a height of 180 changes
                    // nothing, while 240 raises both maxHeight and the view's minimum height to
                    // 240.
                    int height = bottom - top;
                    if (height > panel.maxHeight) {
                        panel.maxHeight = height;
                        panelView.setMinimumHeight(height);
                    }
                }
                return;
            }
        }
    }
}
