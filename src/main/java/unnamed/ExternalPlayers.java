package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * The live player setting ("internal", "chooser" or "external", like the VOD one): with an outside
 * player chosen, a live start is handed to it and the player screen closes. Archive starts stay
 * in the app's own player.
 */
public final class ExternalPlayers {
    private ExternalPlayers() {
    }

    /** True when another app took the stream. */
    public static boolean tryOpen(PlayerActivity activity, int mode, MediaTrack2 stream, Channel2 channel, Bread bread,
            int flags, boolean reusePlayer) {
        String choice = Settings2.LIVE_PLAYER.get(true);
        boolean chooser = "chooser".equals(choice);
        if (mode != 0 || (!chooser && !"external".equals(choice))) {
            return false;
        }
        ExternalPlayer.Request request = new ExternalPlayer.Request(activity, chooser);
        request.setUrl(new LiveSource(channel).seek(0L).url);
        request.title = channel.displayName();
        if (!ExternalPlayer.launch(request, 2)) {
            return false;
        }
        activity.finish();
        return true;
    }
}
