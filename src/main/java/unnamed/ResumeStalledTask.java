/*
 * Runnable that restarts a live stream stuck at its end after a delay. It acts only if nothing
 * changed meanwhile: the same player and channel, still live, no pending switch, the quick-switch
 * view hidden, and the player ended (state 4) and paused. Errors are logged.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class ResumeStalledTask implements Runnable {
    public final ExoPlayerAdapter $adapter;
    public final ExoPlayerWrapper $expectedPlayer;
    public final Channel2 $expectedChannel;

    public ResumeStalledTask(ExoPlayerAdapter en, ExoPlayerWrapper k, Channel2 sy1) {
        this.$adapter = en;
        this.$expectedPlayer = k;
        this.$expectedChannel = sy1;
    }

    @Override
    public final void run() {
        try {
            ExoPlayerAdapter adapter = this.$adapter;
            ExoPlayerWrapper s = adapter.player;
            if (s != null && s == this.$expectedPlayer && adapter.playerState.channel.equals(this.$expectedChannel) && this.$adapter.playerState.isLive() && this.$adapter.playerState.activity.quickSwitchView.pendingSwitch == null) {
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView = this.$adapter.playerState.activity.quickSwitchView;
                if (channelInfoQuickSwitchView.getVisibility() != 0 && s.getPlaybackState() == 4 && s.isPaused()) {
                    // stop followed by prepare reloads the player's current source.
                    s.stop();
                    s.prepare();
                }
            }
        } catch (Exception ex3) {
            Clock.logError(ex3, null);
        }
    }
}
