/*
 * Holds the views of one search row: the header, group label, count label, icon, title and
 * subtitle. It looks them up once at construction so binding does not search the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ItemHolder;

public final class SearchItemHolder extends ItemHolder {
    /**
     * Set by SearchAdapter.bind each time the holder is reused, so handlers see the current item.
     */
    public Object item;
    public final View header;
    public final TextView group;
    public final TextView more;
    public final ChannelIconView icon;
    public final TextView title;
    public final TextView subtitle;

    public SearchItemHolder(View view) {
        super(view);
        this.header = view.findViewById(R.id.search_item_header);
        this.group = (TextView) view.findViewById(R.id.search_item_group);
        this.more = (TextView) view.findViewById(R.id.search_item_more);
        this.icon = (ChannelIconView) view.findViewById(R.id.search_item_icon);
        this.title = (TextView) view.findViewById(R.id.search_item_title);
        this.subtitle = (TextView) view.findViewById(R.id.search_item_subtitle);
    }
}
