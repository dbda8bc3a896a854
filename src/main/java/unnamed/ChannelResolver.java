package unnamed;

import android.app.Activity;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** Picks the stream a screen adds for a channel. */
public final class ChannelResolver {
    private ChannelResolver() {
    }

    /**
     * The channel to add beside the channels already playing (onScreen): the channel itself when it
     * is not among them, else another channel of its group (another source of it) that is not.
     * When every source already plays, the reason is shown and null returned.
     */
    public static Channel2 resolve(Activity activity, Channel2 channel, List<Channel2> onScreen) {
        if (!onScreen.contains(channel)) {
            return channel;
        }
        List group = ChannelGroups.getGroupChannels(channel);
        if (group != null) {
            for (Object element : group) {
                Channel2 other = (Channel2) element;
                if (!onScreen.contains(other)) {
                    return other;
                }
            }
        }
        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.studio_mode_already_playing));
        return null;
    }
}
