/*
 * Click handler that stamps the host's last interaction time, which is wall time plus
 * Clock.offset, and flips a group of views together with their label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ShowHideClickListener implements View.OnClickListener {

    public final ShowHideHost host;
    public final ArrayList views;
    public final TextView label;
    public final List items;

    public ShowHideClickListener(ShowHideHost showHideHost, ArrayList arrayList, TextView textView, List list) {
        this.host = showHideHost;
        this.views = arrayList;
        this.label = textView;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        Logger5 mainHandler = Clock.mainHandler;
        this.host.lastInteraction = System.currentTimeMillis() + Clock.offset;
        ArrayList arrayList = this.views;
        boolean visible = true;
        // Visibility 0 is View.VISIBLE; any other state of the first view counts as hidden, so the
        // whole group is shown.
        if (((View) CollectionUtils.first(arrayList)).getVisibility() != 0) {
            visible = false;
        }
        ShowHideHost.toggleViews(arrayList, this.label, this.items, !visible);
    }
}
