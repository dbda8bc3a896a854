/*
 * View holder for one palette row; it looks up the row's title TextView once at construction, so
 * binding doesn't repeat findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import studio.daldefen.ottnavigator.ui.views.ItemHolder;

import studio.daldefen.ottnavigator.R;

public final class PaletteItemHolder extends ItemHolder {

    public final TextView titleView;

    public PaletteItemHolder(final View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.title);
    }

}
