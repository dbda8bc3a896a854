package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A tab of the VOD library: a click on another tab shows it (clearing the cross-tab history, and
 * keeping focus on the tab when it had it); outside touch mode a click on the current tab gives
 * focus to its content.
 */
public final class LibraryTabClickListener implements View.OnClickListener {
    public final LibraryTab tab;
    public final VodLibraryFragment fragment;
    public final TextView tabView;

    public LibraryTabClickListener(LibraryTab tab, VodLibraryFragment fragment, TextView tabView) {
        this.tab = tab;
        this.fragment = fragment;
        this.tabView = tabView;
    }

    @Override
    public final void onClick(View view) {
        VodLibraryFragment fragment = this.fragment;
        if (tab != fragment.currentTab) {
            fragment.navStack.clear();
            fragment.showTab(tab, true, tabView.isFocused());
        } else {
            if (tabView.isInTouchMode()) {
                return;
            }
            fragment.closeContentFragment();
        }
    }
}
