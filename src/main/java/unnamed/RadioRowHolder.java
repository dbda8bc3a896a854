/*
 * View holder for one radio station row that looks up its number, logo, name, subtitle and mark
 * views once at construction, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class RadioRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * Animated bars drawable for the row; it is not assigned here and starts out null.
     */
    public BouncingBarsDrawable barsDrawable;

    public final TextView numberView;

    public final ChannelIconView logoView;

    public final TextView nameView;

    public final TextView subView;

    public final IconView markView;

    public RadioRowHolder(View view) {
        super(view);
        this.numberView = (TextView) view.findViewById(R.id.radio_row_number);
        this.logoView = (ChannelIconView) view.findViewById(R.id.radio_row_logo);
        this.nameView = (TextView) view.findViewById(R.id.radio_row_name);
        this.subView = (TextView) view.findViewById(R.id.radio_row_sub);
        // The mark icon is tinted once here with the fg_highlight theme color, read through
        // UiHelper's cache, before it is stored.
        View inflate = view.findViewById(R.id.radio_row_mark);
        IconView iconView = (IconView) inflate;
        iconView.setColorFilter(UiHelper.getCachedColor(R.attr.fg_highlight, iconView.getContext()));
        this.markView = (IconView) inflate;
    }
}
