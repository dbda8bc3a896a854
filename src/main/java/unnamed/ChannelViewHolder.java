/*
 * Holds the views of one archive row so binding does not repeat findViewById. The layout must
 * provide each id with a matching view type: icon is a ChannelIconView, and title, subtitle, timer
 * and channelName are TextViews.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelIconView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView timer;
    public final TextView channelName;
    /**
     * Only its visibility is toggled, so a plain View is enough.
     */
    public final View watchedIcon;

    public ChannelViewHolder(View view) {
        super(view);
        this.icon = (ChannelIconView) view.findViewById(R.id.item_icon);
        this.title = (TextView) view.findViewById(R.id.item_title);
        this.subtitle = (TextView) view.findViewById(R.id.item_subtitle);
        this.timer = (TextView) view.findViewById(R.id.item_timer);
        this.channelName = (TextView) view.findViewById(R.id.item_ch_name);
        this.watchedIcon = view.findViewById(R.id.icon_watched);
    }
}
