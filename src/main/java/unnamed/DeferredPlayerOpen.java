package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Ends playback in the player activity with the message (why the stream has no link) if the player
 * is still at the same load.
 */
public final class DeferredPlayerOpen implements Runnable {

    public final int index;
    public final AbstractPlayer host;
    public final String url;

    public DeferredPlayerOpen(int index, AbstractPlayer host, String url) {
        this.index = index;
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            int i = this.index;
            AbstractPlayer basePlayer = this.host;
            if (i == basePlayer.loadId) {
                PlayerActivity activity = basePlayer.playerState.activity;
                String str = this.url;
                activity.onPlaybackFinished(str, false);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, null);
        }
    }
}
