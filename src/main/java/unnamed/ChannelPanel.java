package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * The channel list beside the video in portrait: the channels of the group the playing channel
 * was opened from; a click plays one. The playing channel and favourites are marked, so the list
 * is refreshed when either changes.
 */
public final class ChannelPanel {
    public final PlayerActivity activity;
    public final MenuView list;
    /** The group the channel-list key asked for (ActionHelper.openChannelList), else null. */
    public ChannelGroup group;

    public ChannelPanel(PlayerActivity activity) {
        this.activity = activity;
        this.list = new MenuView(activity, (view, item) -> bindChannel(view, (Channel2) item));
        refresh();
    }

    /** The group the list shows: the breadcrumb's, else the playing channel's own. */
    public final ChannelGroup currentGroup() {
        PlayerState state = activity.playerState;
        Bread bread = state.bread;
        ChannelGroup group = this.group;
        if (group == null && bread != null) {
            group = bread.lookup();
        }
        if (group == null && state.channel != null) {
            group = state.channel.group;
        }
        return group;
    }

    /** Loads the channels of the current group again and draws the list. */
    public final void refresh() {
        ChannelGroup group = currentGroup();
        List channels = ChannelRepository.collectChannels(AppState2.repository, group, false, false, false, false, 0);
        MenuView.Level current = list.state.current;
        if (current != null && current.items != null) {
            current.items.clear();
            current.items.addAll(channels);
            list.refresh();
            return;
        }
        list.open(new MenuView.Level(group != null ? group.name : null, new ArrayList<Object>(channels), item -> {
            play((Channel2) item);
            return kotlin.Unit.INSTANCE;
        }), false);
    }

    /** Puts the list at the start side over the player (a third of its width) and gives it the focus. */
    public final void show() {
        if (list.getParent() == null) {
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                    activity.getResources().getDisplayMetrics().widthPixels / 3,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.START);
            list.setBackgroundColor(0xCC000000);
            ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(list, params);
        }
        list.setVisibility(View.VISIBLE);
        list.recycler.requestFocus();
    }

    public final boolean isShown() {
        return list.getParent() != null && list.getVisibility() == View.VISIBLE;
    }

    public final void hide() {
        list.setVisibility(View.GONE);
    }

    /** Plays channel from the start of its live stream, in the group the list shows. */
    public final void play(Channel2 channel) {
        ChannelGroup group = currentGroup();
        PlayerActivity.startStreamWithDefaults(activity, 0, null, channel,
                new Bread(group != null ? group.name : null, channel.id), 0, 0L, false, 112);
    }

    public final void bindChannel(View view, Channel2 channel) {
        ((TextView) view.findViewById(R.id.menu_item_title)).setText(channel.name);
        TextView details = (TextView) view.findViewById(R.id.menu_item_details);
        details.setVisibility(ChannelCache.anyFavorite(channel) ? View.VISIBLE : View.GONE);
        details.setText("\u2605");
        view.setSelected(channel.equals(activity.playerState.channel));
    }
}
