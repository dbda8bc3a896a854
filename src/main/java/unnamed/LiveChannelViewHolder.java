/*
 * RecyclerView holder that finds the four views of a channel row once, at construction: icon,
 * programme title, channel subtitle and progress bar. Binding then uses these fields instead of
 * searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class LiveChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelIconView iconView;

    public final LiveProgressView progressView;

    public final TextView subtitleView;
    public final TextView titleView;

    public LiveChannelViewHolder(View view) {
        super(view);
        this.iconView = (ChannelIconView) view.findViewById(R.id.item_icon);
        this.titleView = (TextView) view.findViewById(R.id.item_title);
        // ChannelListAdapterSource writes the group name and channel name into this view as two
        // lines.
        this.subtitleView = (TextView) view.findViewById(R.id.channel_title);
        this.progressView = (LiveProgressView) view.findViewById(R.id.show_progress);
    }
}
