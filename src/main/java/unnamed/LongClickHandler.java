/*
 * Routes a long click to one of three owners by type: 0 goes to an entry list, 1 to an item strip,
 * and any other value to a menu list.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    public LongClickHandler(Object owner, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = true;
        Object item = this.item;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                EntryListView.onEntryLongClick((EntryListView) owner, (EntryListView.Entry) item);
                return true;
            case 1:
                ItemStrip strip = (ItemStrip) owner;
                StripItem stripItem = (StripItem) item;
                Logger5 clock = Clock.source;
                // Forwards the long click only when the strip's last click is older than the
                // scaled threshold, measured on the offset-adjusted clock; otherwise it still
                // returns true, so the click is consumed without action.
                return strip.lastClickTime + (long) StringBuilderUtils.scale(1, 1000.0) < System.currentTimeMillis() + Clock.offset ? strip.onItemLongClick(stripItem) : handled;
            default:
                ((MenuListView) owner).onMenuItemLongClick((MenuListView.MenuItem) item);
                return true;
        }
    }
}
