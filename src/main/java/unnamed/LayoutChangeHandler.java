/*
 * Reacts to layout changes for one of two screens, chosen by mode. Mode 0 refits a MessageScreen's
 * root, scroll, message and button views and tracks whether the root can scroll. Only when that
 * changes does it store the new value and post a MessageScrollUpdate. Any other mode posts a
 * TaskRunner for a SortableCatalogScreen when the view's size changes. The target is cast per
 * mode, so the constructor's object has to match the mode or the first layout throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public LayoutChangeHandler(Object screen, int i) {
        this.mode = i;
        this.target = screen;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                MessageScreen screen = (MessageScreen) target;
                View rootView = screen.rootView;
                if (rootView == null) {
                    rootView = null;
                }
                MaxHeightScrollView scrollView = screen.scrollView;
                if (scrollView == null) {
                    scrollView = null;
                }
                TextView messageView = screen.messageView;
                if (messageView == null) {
                    messageView = null;
                }
                LinearLayout buttonBar = screen.buttonBar;
                // Views are refitted before scrollability is measured, so canScroll sees the sizes
                // that fitViews just set.
                MessageLayout.fitViews(rootView, scrollView, messageView, buttonBar != null ? buttonBar : null);
                View currentRoot = screen.rootView;
                boolean scrollable = MessageLayout.canScroll(currentRoot != null ? currentRoot : null);
                // Comparing against the stored value means repeated layouts with unchanged
                // scrollability post nothing; this keeps layout passes from queueing updates
                // without end.
                if (!ObjectUtils.areEqual(screen.scrollable, scrollable)) {
                    screen.scrollable = scrollable;
                    View postView = screen.rootView;
                    if (postView == null) {
                        postView = null;
                    }
                    // Posting defers the update until after the current layout pass instead of
                    // changing views during it.
                    postView.post(new MessageScrollUpdate(screen, scrollable, 0));
                    return;
                }
                break;
            default:
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) target;
                List list = SortableCatalogScreen.SORT_OPTIONS;
                // Only a change in width or height counts; for example, moving from left 10/right
                // 110 to left 0/right 100 keeps the width at 100 and posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new TaskRunner(15, sortableCatalogScreen));
                    return;
                }
                return;
        }
    }
}
