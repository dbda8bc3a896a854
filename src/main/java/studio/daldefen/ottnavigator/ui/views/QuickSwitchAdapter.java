/*
 * Looks up, by id under the quick-switch view, a poster, a selected-channel panel with icon, name
 * and current show, and four neighbouring rows. These ids differ from the channel_info_qs ids that
 * ChannelInfoQuickSwitchView.Views uses, so they must come from a layout that defines them. Each
 * row id must resolve, because ChannelRowHolder reads its children from the group it is given.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class QuickSwitchAdapter {
    public final ImageView poster;
    public final ChannelIconView channelIcon;
    public final View selectedChannel;
    public final TextView channelName;
    public final TextView currentShow;
    public final ChannelRowHolder prevFar;
    public final ChannelRowHolder prevNear;
    public final ChannelRowHolder nextNear;
    public final ChannelRowHolder nextFar;

    public QuickSwitchAdapter(ChannelInfoQuickSwitchView channelInfoQuickSwitchView) {
        this.poster = (ImageView) channelInfoQuickSwitchView.findViewById(R.id.poster);
        this.channelIcon = (ChannelIconView) channelInfoQuickSwitchView.findViewById(R.id.channel_info_icon);
        this.selectedChannel = channelInfoQuickSwitchView.findViewById(R.id.selected_channel);
        this.channelName = (TextView) channelInfoQuickSwitchView.findViewById(R.id.channel_info_name);
        this.currentShow = (TextView) channelInfoQuickSwitchView.findViewById(R.id.channel_info_current_show);
        // p2 rows are the outer neighbours and p1 rows the inner ones. They are listed in screen
        // order from the far previous row to the far next row.
        this.prevFar = new ChannelRowHolder((ViewGroup) channelInfoQuickSwitchView.findViewById(R.id.prev_p2));
        this.prevNear = new ChannelRowHolder((ViewGroup) channelInfoQuickSwitchView.findViewById(R.id.prev_p1));
        this.nextNear = new ChannelRowHolder((ViewGroup) channelInfoQuickSwitchView.findViewById(R.id.next_p1));
        this.nextFar = new ChannelRowHolder((ViewGroup) channelInfoQuickSwitchView.findViewById(R.id.next_p2));
    }
}
