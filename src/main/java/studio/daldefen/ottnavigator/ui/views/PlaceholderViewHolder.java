/*
 * Item holder with no extra views, wrapping the root as given.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

public final class PlaceholderViewHolder extends ItemHolder {
    public PlaceholderViewHolder(View root) {
        super(root);
    }
}
