/*
 * Holds the views of one entry cell in VodScreen's item list, looked up by id once per holder,
 * plus an ItemBadges helper built from the same view. The background tints are fixed at
 * construction, since they depend only on the theme and the inflated layout, not on the bound
 * entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ItemBadges;
import studio.daldefen.ottnavigator.ui.views.ItemHolder;

public final class PosterViewHolder extends ItemHolder {
	public final MaterialIconView posterNone;
	public final ImageView poster;
	public final TextView title;
	public final TextView counter;
	public final ItemBadges badges;

	public PosterViewHolder(View view) {
		super(view);
		this.posterNone = (MaterialIconView) view.findViewById(R.id.vod_poster_none);
		this.poster = (ImageView) view.findViewById(R.id.vod_poster);
		this.title = (TextView) view.findViewById(R.id.vod_title);
		this.counter = (TextView) view.findViewById(R.id.item_counter);
		this.badges = new ItemBadges(view);
		Context context = view.getContext();
		// The counter backdrop is the theme's bg_dark at alpha 102 of 255, about 40% opaque.
		this.counter.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(UiHelper.getCachedColor(R.attr.bg_dark, context), 102));
		// Gravity 80 below is Gravity.BOTTOM, and alpha 153 of 255 is about 60%. A title with
		// other gravity, or inside a parent that is not a FrameLayout, keeps the background from
		// its layout.
		ViewGroup.LayoutParams layoutParams = this.title.getLayoutParams();
		FrameLayout.LayoutParams params;
		if (layoutParams instanceof FrameLayout.LayoutParams) {
			params = (FrameLayout.LayoutParams) layoutParams;
		} else {
			params = null;
		}
		// a title drawn over the bottom of the poster gets a darker backdrop
		if (params != null && params.gravity == 80) {
			Context context1 = view.getContext();
			this.title.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(UiHelper.getCachedColor(R.attr.bg_dark, context1), 153));
		}
	}
}
