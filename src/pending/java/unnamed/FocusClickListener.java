package unnamed;

import android.view.View;
import android.widget.TextView;

public final class FocusClickListener implements View.OnClickListener {
    public final TextView focusView;
    public final TabHostFragment host;
    public final TabItem item;

    public FocusClickListener(TabItem item, TabHostFragment host, TextView focusView) {
        this.item = item;
        this.host = host;
        this.focusView = focusView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabHostFragment host = this.host;
        TabItem currentTab = host.currentTab;
        TabItem item = this.item;
        TextView textView = this.focusView;
        if (item != currentTab) {
            host.navStack.clear();
            host.showTab(item, true, textView.isFocused());
        } else {
            if (textView.isInTouchMode()) {
                return;
            }
            host.closeContentFragment();
        }
    }
}
