/*
 * Click handler for a library tab label. Clicking a tab other than the current one clears the
 * navigation stack and shows that tab; clicking the current tab closes the open content fragment
 * unless the view is in touch mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class FocusClickListener implements View.OnClickListener {
    public final TextView focusView;
    public final VodLibraryFragment host;
    public final LibraryTab item;

    public FocusClickListener(LibraryTab item, VodLibraryFragment host, TextView focusView) {
        this.item = item;
        this.host = host;
        this.focusView = focusView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VodLibraryFragment host = this.host;
        LibraryTab currentTab = host.currentTab;
        LibraryTab item = this.item;
        TextView textView = this.focusView;
        if (item != currentTab) {
            host.navStack.clear();
            // The third argument forwards whether the label had focus at click time.
            host.showTab(item, true, textView.isFocused());
        } else {
            // So in touch mode a repeat tap on the active tab does nothing at all.
            if (textView.isInTouchMode()) {
                return;
            }
            host.closeContentFragment();
        }
    }
}
