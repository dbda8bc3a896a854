/*
 * Reacts to mouse-wheel scrolling over a list by handing control to a task posted on its recycler
 * view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollWheelListener implements View.OnGenericMotionListener {
    public final DpadListController<?> scrollView;

    public ScrollWheelListener(final DpadListController<?> scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final boolean onGenericMotion(final View view, final MotionEvent motionEvent) {
        // Action 8 is ACTION_SCROLL, and axes 9 and 10 are vertical and horizontal scroll;
        // returning false lets other handlers still see the event.
        if (motionEvent.getAction() == 8 && (motionEvent.getAxisValue(9) != 0.0f || motionEvent.getAxisValue(10) != 0.0f)) {
            final DpadListController<?> scrollView = this.scrollView;
            scrollView.alignmentChanged = false;
            scrollView.dpadView.setScrollEnabled(false);
            scrollView.recyclerView.post(new TaskRunner(8, scrollView));
        }
        return false;
    }
}
