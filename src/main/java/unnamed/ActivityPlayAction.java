package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Two-argument callback that opens a channel with its tracks. A PlayerActivity host is first
 * marked active and then calls its own startPlayer; any other activity goes through
 * PlayerStarter.open.
 */
public final class ActivityPlayAction implements Function22 {
    public final Activity activity;

    public ActivityPlayAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaTrack2 tracks = (MediaTrack2) obj;
        Channel2 channel = (Channel2) obj2;
        Activity activityA = this.activity;
        if (activityA instanceof PlayerActivity) {
            ((PlayerActivity) activityA).setPlaybackActive(true);
            // The Bread holds the channel's group name, or null for a channel without a group, and
            // the channel id.
            PlayerActivity.startStreamWithDefaults((PlayerActivity) this.activity, 1, tracks, channel, new Bread(channel.group != null ? channel.group.name : null, channel.id), 0, 0L, false, 112);
        } else {
            PlayerStarter.open(activityA, 1, channel, tracks, new Bread(channel.group != null ? channel.group.name : null, channel.id), 0L, null, false, false, 992);
        }
        return Unit.INSTANCE;
    }
}
