/*
 * Reacts to window focus changes for two screens, chosen by kind, and acts only when focus is
 * gained. The slide drawer posts a SwitchRunnable to its host view. The sortable catalog either
 * reloads its list or restores focus to its tiles.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.util.List;

public final class WindowFocusListener2 implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int kind;
    public final Object target;

    public WindowFocusListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SlideDrawerController self = (SlideDrawerController) target;
                {
                    if (hasFocus) {
                        // Posting defers the work until the view's message queue runs it, after
                        // the focus change has been handled.
                        self.hostView.post(new SwitchRunnable(14, self));
                    }
                    break;
                }
            default:
                SortableCatalogScreen self0 = (SortableCatalogScreen) target;
                {
                    List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                    if (hasFocus && self0.isAdded() && self0.getView() != null) {
                        SortableCatalogScreen.CatalogViews views = self0.views;
                        if (views != null) {
                            // Regaining focus on Favorites reloads the list unless a load is
                            // already running. In every other case, including Favorites while
                            // loading, focus goes back to the tile list.
                            if (self0.getCategoryType() == CatalogType.Favorites && !self0.loading) {
                                self0.beginLoading();
                                break;
                            } else {
                                views.tileList.restoreFocus();
                            }
                        }
                    }
                    break;
                }
        }
    }
}
