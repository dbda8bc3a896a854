/*
 * Opens the given VodCategory on the SortableCatalogScreen when the view is long-pressed, and
 * returns true so the long press counts as consumed.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickListener implements View.OnLongClickListener {
    public final SortableCatalogScreen host;
    public final VodCategory item;

    public LongClickListener(SortableCatalogScreen sortableCatalogScreen, VodCategory loadRequest) {
        this.host = sortableCatalogScreen;
        this.item = loadRequest;
    }

    @Override
    public final boolean onLongClick(View view) {
        List list = SortableCatalogScreen.SORT_OPTIONS;
        this.host.openCategory(this.item);
        return true;
    }
}
