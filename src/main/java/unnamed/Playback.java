package unnamed;

import android.app.Activity;

import com.google.android.exoplayer2.Player;

/**
 * The player of the main screen's preview. Media keys reach it through these calls; with no
 * player attached they do nothing.
 */
public final class Playback {
    public static volatile Player player;

    public static void play(Activity activity) {
        Player current = player;
        if (current != null) {
            current.setPlayWhenReady(true);
        }
    }

    public static void pause() {
        Player current = player;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
    }

    public static void togglePlay(Activity activity) {
        Player current = player;
        if (current == null) {
            return;
        }
        if (current.getPlayWhenReady()) {
            pause();
        } else {
            play(activity);
        }
    }

    /**
     * Stops and detaches the player.
     */
    public static void stop() {
        Player current = player;
        player = null;
        if (current != null) {
            current.stop();
        }
    }
}
