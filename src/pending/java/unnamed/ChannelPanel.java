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

    public ChannelPanel(PlayerActivity activity) {
        this.activity = activity;
        this.list = new MenuView(activity, (view, item) -> bindChannel(view, (Channel2) item));
        refresh();
    }

    /** The group the list shows: the breadcrumb's, else the playing channel's own. */
    public final ChannelGroup currentGroup() {
        PlayerState state = activity.playerState;
        Bread bread = state.bread;
        ChannelGroup group = bread != null ? bread.lookup() : null;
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
