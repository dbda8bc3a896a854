package unnamed;

import android.app.Activity;

import java.util.Map;

import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Starts the player activity from any screen: live (mode 0) or the given programme of the channel
 * (mode 1), with its breadcrumb, time shift and extra string extras.
 */
public final class PlayerStarter {
    private PlayerStarter() {
    }

    /**
     * finishAfterStart closes the calling activity once the player is started. The other flag and
     * defaults (the mask of arguments the caller left at their defaults, whose values it passes)
     * keep the callers' form; neither changes the start.
     */
    public static void open(Activity activity, int mode, Channel2 channel, MediaTrack2 track, Bread bread,
                            long shiftMillis, Map extras, boolean finishAfterStart, boolean flag, int defaults) {
        new PlayerLaunchTask2(activity, mode, channel, track, bread, shiftMillis, 0, extras, finishAfterStart).run();
    }
}
