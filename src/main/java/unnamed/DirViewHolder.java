/*
 * Holds the views of one folder cell in the folder grid. They are looked up by id once, when the
 * holder is built, so binding in VodScreen's folder adapter only sets their content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ItemHolder;

public final class DirViewHolder extends ItemHolder {
	public final MaterialIconView posterNone;
	public final ImageView poster;
	public final TextView title;
	public final TextView counter;

	public DirViewHolder(View view) {
		super(view);
		this.posterNone = (MaterialIconView) view.findViewById(R.id.vod_poster_none);
		this.poster = (ImageView) view.findViewById(R.id.vod_poster);
		this.title = (TextView) view.findViewById(R.id.vod_title);
		this.counter = (TextView) view.findViewById(R.id.item_counter);
		Context context = view.getContext();
		// The child-count badge sits on the theme's bg_dark color at alpha 102 of 255, about 40%
		// opaque.
		this.counter.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(UiHelper.getCachedColor(R.attr.bg_dark, context), 102));
	}
}
