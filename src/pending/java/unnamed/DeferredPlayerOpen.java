package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Opens the URL in the player activity if the player is still at the same index.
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
                int state = PlayerActivity.state;
                activity.openUrl(str, false);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, null);
        }
    }
}
