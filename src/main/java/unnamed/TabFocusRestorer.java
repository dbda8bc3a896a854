package unnamed;

import android.view.View;

/**
 * Gives the focus back to the current tab of the VOD library when a view that just took it still
 * holds it, while the fragment is shown.
 */
public final class TabFocusRestorer implements Runnable {
    public final VodLibraryFragment fragment;
    public final View view;

    public TabFocusRestorer(VodLibraryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        if (fragment.isAdded() && fragment.getView() != null && view.isFocused()) {
            View tab = fragment.tabViews.get(fragment.currentTab);
            if (tab != null) {
                tab.requestFocus();
            }
        }
    }
}
