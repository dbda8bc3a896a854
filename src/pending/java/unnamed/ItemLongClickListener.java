package unnamed;

import android.view.View;

/** Long press on a VOD tile (kind 1, VodHomeFragment: the item's options) or poster (kind 4, VodScreen: its menu). */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public ItemLongClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.kind == 1) {
            ((VodHomeFragment) this.target).showItemOptions((TileItem) this.item);
        } else {
            ((VodScreen) this.target).showMenu((ChapterNode) this.item);
        }
        return true;
    }
}
