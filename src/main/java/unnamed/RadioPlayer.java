package unnamed;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio list's player: plays one station's stream at a time (current) and keeps the list it
 * was started from (queue). state follows the stream: LOADING while it connects, PLAYING, FAILED
 * on an error, IDLE once stopped.
 */
public final class RadioPlayer {
    /** The switch table callers read before a call (never used for its value). */
    public static final int[] switchMap = new int[0];

    public static volatile RadioStation current;
    public static volatile RadioPlaybackState state = RadioPlaybackState.IDLE;
    public static volatile List<RadioStation> queue = new ArrayList<>();

    private static MediaPlayer player;

    private RadioPlayer() {
    }

    /** Plays station, with stations as the list it belongs to. */
    public static void play(Activity activity, RadioStation station, List<RadioStation> stations) {
        queue = stations;
        current = station;
        start(activity, station);
    }

    /** Starts the current station again (after a failure, a pause or a stop). */
    public static void resume(Activity activity) {
        RadioStation station = current;
        if (station != null) {
            start(activity, station);
        }
    }

    public static void stop() {
        release();
        state = RadioPlaybackState.IDLE;
    }

    private static void release() {
        MediaPlayer old = player;
        player = null;
        if (old != null) {
            old.release();
        }
    }

    private static void start(Activity activity, RadioStation station) {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        state = RadioPlaybackState.LOADING;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp == player) {
                mp.start();
                state = RadioPlaybackState.PLAYING;
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mp == player) {
                release();
                state = RadioPlaybackState.FAILED;
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(activity.getApplicationContext(), android.net.Uri.parse(station.url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Clock.logError(e, null);
            release();
            state = RadioPlaybackState.FAILED;
        }
    }
}
