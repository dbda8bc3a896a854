/*
 * Runnable that shows the sort dialog for its SortOrderMenu, but only while the host's settings
 * fragment is added and still has a view; otherwise run returns without doing anything. Any
 * exception thrown while showing the dialog is passed to Clock.reportError instead of leaving run.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class ActivityListRunnable implements Runnable {
    public final SortOrderMenu host;
    public final FragmentActivity activity;
    public final List items;

    public ActivityListRunnable(SortOrderMenu host, FragmentActivity activity, List items) {
        this.host = host;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        SortOrderMenu host = this.host;
        FragmentActivity activity = this.activity;
        List list = this.items;
        androidx.fragment.app.Fragment fragment = host.settings;
        try {
            // Either check failing (fragment not added, or added but without a view) ends run
            // silently, before showSortDialog is reached.
            if (fragment.isAdded()) {
                if (fragment.getView() == null) {
                    return;
                }
            } else {
                return;
            }
            SortOrderMenu.showSortDialog(host, activity, list);
        } catch (Exception e) {
            Logger5 logger = Clock.handler;
            Clock.reportError(e, null);
        }
    }
}
