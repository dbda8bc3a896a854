package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import unnamed.ChapterNode;
import unnamed.ItemState;

/**
 * The badges over a VOD poster (PosterViewHolder, CatalogTileView): what is bound is kept here. The
 * item layouts of this copy (vod_screen_item*, vod_catalog_tile) hold no badge views, so nothing is
 * drawn; onChange is kept for when the state is asked again.
 */
public final class ItemBadges {
    public final View itemView;
    public ChapterNode item;
    public ItemState state;
    public kotlin.jvm.functions.Function0 onChange;

    public ItemBadges(View itemView) {
        this.itemView = itemView;
    }

    public final void bind(ChapterNode item) {
        bindItem(item);
    }

    public final void bindItem(ChapterNode item) {
        this.item = item;
        this.state = null;
        this.onChange = null;
    }

    /** The watch state of a catalog block item (null when none is known). */
    public final void bindState(ItemState state, kotlin.jvm.functions.Function0 onChange) {
        this.item = state != null ? state.node : null;
        this.state = state;
        this.onChange = onChange;
    }
}
