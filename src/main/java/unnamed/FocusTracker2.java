/*
 * Global focus listener for a VodLibraryFragment that sends focus landing on a tab back toward the
 * current tab. It acts only when the new view's direct parent is the tabs layout, and it ignores
 * moves that came from inside the top bar. It posts a TabFocusRestorer on the anchor view, so the
 * restore runs after this focus callback has returned rather than inside it.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FocusTracker2 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View anchorView;
    public final VodLibraryFragment host;

    public FocusTracker2(VodLibraryFragment host, View anchorView) {
        this.host = host;
        this.anchorView = anchorView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus != null) {
            ViewParent parent = newFocus.getParent();
            VodLibraryFragment host = this.host;
            LinearLayout tabsLayout = host.tabsLayout;
            if (tabsLayout == null) {
                tabsLayout = null;
            }
            // Only direct children of tabsLayout qualify. A view nested deeper inside a tab has
            // another parent and is ignored.
            if (parent == tabsLayout) {
                if (oldFocus != null) {
                    View topBar = this.host.topBar;
                    if (topBar == null) {
                        topBar = null;
                    }
                    // Focus coming from inside the top bar is left alone
                    for (View viewTraverser = oldFocus; viewTraverser != null; viewTraverser = viewTraverser.getParent() instanceof View ? (View) viewTraverser.getParent() : null) {
                        if (viewTraverser == topBar) {
                            return;
                        }
                    }
                }
                // Nothing is done when focus already sits on focusedTab or on the view held for
                // currentTab, or when no view is held for currentTab.
                if (newFocus != host.focusedTab) {
                    TextView view = host.tabViews.get(host.currentTab);
                    if (view != null && newFocus != view) {
                        anchorView.post(new TabFocusRestorer(host, newFocus));
                    }
                }
            }
        }
    }
}
