/*
 * Starts the player screen for a channel. It picks the rotating or the normal player activity from
 * PlayerMode, then packs the channel id, optional programme details, breadcrumb, time shift, flags
 * and any extra string pairs into the intent. It then starts the intent and may finish the calling
 * activity. Any exception is passed to Clock.reportError instead of escaping run.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.RotatingPlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

public final class PlayerLaunchTask2 implements Runnable {
    public final Activity activity;
    public final int mode;
    public final Channel2 channel;
    public final MediaTrack2 show;
    public final Bread breadcrumb;
    public final long shiftMillis;
    public final int flags;
    public final Map extras;
    public final boolean finishAfterStart;

    public PlayerLaunchTask2(Activity activity, int i, Channel2 channelItem, MediaTrack2 epgProgrammeInfo,
                             Bread bread, long j, int i2, Map map2, boolean z) {
        this.activity = activity;
        this.mode = i;
        this.channel = channelItem;
        this.show = epgProgrammeInfo;
        this.breadcrumb = bread;
        this.shiftMillis = j;
        this.flags = i2;
        this.extras = map2;
        this.finishAfterStart = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Activity activity = this.activity;
            Logger5 logger5 = Clock.provider;

            Intent intent = new Intent(activity, PlayerMode.INSTANCE.isRotating() ? RotatingPlayerActivity.class : PlayerActivity.class);

            if (PlayerMode.INSTANCE.isRotating()) {
                intent.addFlags(65536);
            }

            // The mode extra is a boolean, true only when mode is 0.
            intent.putExtra("mode", this.mode == 0);
            // A null channel throws here, and the catch below reports it, so nothing starts.
            intent.putExtra("channel", channel.id);

            MediaTrack2 show = this.show;
            // Programme extras are added only when a programme was given, so the receiver must
            // treat them as optional.
            if (show != null) {
                intent.putExtra("show_from", show.info.startTime);
                intent.putExtra("show_to", show.info.endTime);
                intent.putExtra("show_title", show.info.prefix);
                intent.putExtra("show_season", show.info.season);
                intent.putExtra("show_episode", show.info.episode);
                intent.putExtra("show_episode_name", show.info.subtitle);
                intent.putExtra("show_type", show.state);
            }
            intent.putExtra("bread", (Parcelable) breadcrumb);
            // The shift is sent in whole seconds, truncated: 90500 ms becomes 90.
            intent.putExtra("shift", (int) (shiftMillis / 1000));
            intent.putExtra("flags", flags);

            Map extras = this.extras;
            if (extras != null) {
                // Keys and values are cast to String; any other type throws and is reported by the
                // catch, after the extras added so far.
                for (Map.Entry entry2 : (Set<Map.Entry>) extras.entrySet()) {
                    intent.putExtra((String) entry2.getKey(), (String) entry2.getValue());
                }
            }

            this.activity.startActivity(intent);

            // The caller finishes only after the launch call has returned without throwing.
            if (finishAfterStart) {
                this.activity.finish();
            }

        } catch (Exception e) {
            Logger5 handler = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
