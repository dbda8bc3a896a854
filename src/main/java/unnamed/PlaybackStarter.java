/*
 * A Runnable that restarts playback of a url on an ExoPlayerView. It proceeds only if the view's
 * loadId still equals the id captured at creation and a player exists. It releases and sets up the
 * player, builds a data source from the activity and channel, then prepares and starts it; any
 * exception is logged.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackStarter implements Runnable {
    /**
     * Compared with the view's loadId when the task runs.
     */
    public final int playerId;
    public final ExoPlayerView target;
    public final String url;
    public final String name;

    public PlaybackStarter(int playerId, ExoPlayerView target, String url, String name) {
        this.playerId = playerId;
        this.target = target;
        this.url = url;
        this.name = name;
    }

    @Override
    public final void run() {
        ExoPlayerView player = this.target;
        int capturedId = this.playerId;
        try {
            // If loadId has moved on since then, the start is dropped.
            if (capturedId == player.loadId && player.hasPlayer()) {
                // Release and setup come before the data source is built, so the new source
                // attaches to a fresh player.
                player.release();
                player.setup();
                PlayerState s = player.playerState;
                PlayerActivity activity = s.activity;
                Channel2 channel = s.channel;
                // The result is stored in rendererBuilder on the view.
                player.rendererBuilder = MediaFormatUtil.createDataSource(
                        activity, this.url, this.name, channel, player, 112);

                PlayerCore engine = player.player;
                if (engine != null) engine.prepareSource();
                // The player field is read again after prepareSource, and each call is skipped if
                // it is null.
                engine = player.player;
                if (engine != null) engine.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
