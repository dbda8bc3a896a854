/*
 * Adapts a four-argument callback so that it starts playback. combine casts its arguments to a
 * group, a channel, a media track and a position. It builds a Bread breadcrumb from a group title
 * and the channel name, then calls PlayerStarter.open with the held activity and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.ui.Bread;

public final class PlayerActionHandler implements QuadFunction {
    public final FragmentActivity activity;

    public PlayerActionHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object combine(Object groupObj, Object channelObj, Object mediaSourceObj, Object positionObj) {
        ChannelGroup group = (ChannelGroup) groupObj;
        Channel2 channel = (Channel2) channelObj;
        MediaTrack2 mediaSource = (MediaTrack2) mediaSourceObj;
        // positionObj must be a non-null Long, or unboxing throws.
        long position = (Long) positionObj;

        String groupTitle;
        // Uses the passed group's name first, then the channel's own group; the title is null when
        // neither exists. channel must be non-null.
        if (group != null) {
            groupTitle = group.name;
        } else {
            ChannelGroup parentGroup = channel.group;
            groupTitle = parentGroup != null ? parentGroup.name : null;
        }
        String title = channel.name;
        Bread breadcrumb = new Bread(groupTitle, title);
        PlayerStarter.open(activity, 1, channel, mediaSource, breadcrumb, position, null, false, false, 960);
        return Unit.INSTANCE;
    }
}
