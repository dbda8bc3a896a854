package unnamed;

import android.view.View;

/** Long press on a tile of the VOD home rows: the item's options. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final VodHomeFragment fragment;
    public final TileItem item;
    public final int kind;

    public ItemLongClickListener(VodHomeFragment fragment, TileItem item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.showItemOptions(this.item);
        return true;
    }
}
