/*
 * Hands a ListView to the auto-scroller base class and keeps its own typed reference to it.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewWrapper extends ListViewAutoScroller {
    public final ListView listView;

    public ListViewWrapper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
