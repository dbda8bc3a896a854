/*
 * Holds a category row's label and sets its background once at creation, depending on the panel's
 * chipMode.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

/**
 * VOD 类别项的视图持有者。
 * 非 Chip 模式下整项使用默认背景；Chip 模式下给文字设置按状态
 * （聚焦/按下/选中/默认）区分透明度的背景。
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public CategoryViewHolder(CategoryPanel panel, View view) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.vod_cat_name);
        if (!panel.chipMode) {
            view.setBackground(RoundedDrawables.defaultRipple(view.getContext()));
            // List rows stop here; the label keeps its layout background.
            return;
        }
        int cachedColor = UiHelper.getCachedColor(R.attr.bg_light, view.getContext());
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches in the order added, so focused wins
        // over pressed, which wins over selected. The empty state set added last is the fallback.
        // Alpha runs 255 for focused or pressed, 110 for selected, 56 otherwise.
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, RoundedDrawables.rounded(20, cachedColor, 255));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, RoundedDrawables.rounded(20, cachedColor, 255));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, RoundedDrawables.rounded(20, cachedColor, 110));
        stateListDrawable.addState(new int[0], RoundedDrawables.rounded(20, cachedColor, 56));
        this.label.setBackground(stateListDrawable);
    }
}
