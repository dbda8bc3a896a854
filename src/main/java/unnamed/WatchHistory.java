package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import studio.daldefen.ottnavigator.App;

/**
 * What the player screen last played: the live channel and the group it was opened from, and the
 * position reached in each archive programme (by channel and programme start), so playback can
 * go on from there. Kept in the "watch_history" preferences.
 */
public final class WatchHistory {
    public static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("watch_history", Context.MODE_PRIVATE);
    }

    public static String positionKey(Channel2 channel, MediaTrack2 archive) {
        return "pos:" + channel.id + ":" + archive.info.startTime;
    }

    /** A start of the channel (live, or the archive programme stream) opened from group. */
    public static void record(Channel2 channel, ChannelGroup group, MediaTrack2 stream, int defaults) {
        SharedPreferences.Editor editor = prefs().edit().putString("channel", channel.id);
        if (group != null) {
            editor.putString("group", group.id);
        } else {
            editor.remove("group");
        }
        if (stream != null) {
            editor.putLong("program", stream.info.startTime);
        } else {
            editor.remove("program");
        }
        editor.apply();
    }

    public static void saveLive(Channel2 channel) {
        prefs().edit().putString("channel", channel.id).remove("program").apply();
    }

    public static void saveArchivePosition(Channel2 channel, MediaTrack2 archive, long position) {
        if (archive == null) {
            return;
        }
        prefs().edit().putLong(positionKey(channel, archive), position).apply();
    }

    /** The position reached in the archive programme, 0 when it was not watched. */
    public static long archivePosition(Channel2 channel, MediaTrack2 archive) {
        return prefs().getLong(positionKey(channel, archive), 0L);
    }
}
