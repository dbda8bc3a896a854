/*
 * Holds the child views of one bottom sheet grid row so that binding need not search the view tree
 * each time; every reference is looked up once, in the constructor, from the row's layout.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public final View menuItemHolder;
    public final TextView subtitleText;
    public final TextView itemText;
    /**
     * Main icon, tinted by state colour or by the item's tint.
     */
    public final IconView itemIcon;
    /**
     * Check icon, shown only when checkState is set.
     */
    public final MaterialIconView itemMaterialIcon;
    /**
     * Shows the item's optional sideIcon.
     */
    public final IconView itemMaterialIconSide;
    public final TextView itemDescription;
    /**
     * Countdown bar, visible only while an item's countdown is running.
     */
    public final LiveProgressView itemProgress;

    public GridItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.menu_item_holder);
        this.menuItemHolder = findViewById;
        this.subtitleText = (TextView) view.findViewById(R.id.bottom_sheet_subtitle_text);
        this.itemText = (TextView) view.findViewById(R.id.bottom_sheet_item_text);
        this.itemIcon = (IconView) view.findViewById(R.id.bottom_sheet_item_icon);
        this.itemMaterialIcon = (MaterialIconView) view.findViewById(R.id.bottom_sheet_item_material_icon);
        this.itemMaterialIconSide = (IconView) view.findViewById(R.id.bottom_sheet_item_material_icon_side);
        this.itemDescription = (TextView) view.findViewById(R.id.bottom_sheet_item_description);
        this.itemProgress = (LiveProgressView) view.findViewById(R.id.bottom_sheet_item_progress);
    }
}
