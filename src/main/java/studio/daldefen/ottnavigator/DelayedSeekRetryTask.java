/*
 * Seeks the presenter's player to count minus one seconds, given in milliseconds, when a player
 * exists. PlaybackErrorTask posts it after re-preparing a source for an item whose cached count is
 * above 30.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;
import unnamed.Logger5;
import unnamed.ExoPlayerWrapper;

public final class DelayedSeekRetryTask implements Runnable {
    public final int count;
    public final VodPlayPresenter presenter;

    public DelayedSeekRetryTask(VodPlayPresenter vodPlayPresenter, int count) {
        this.presenter = vodPlayPresenter;
        this.count = count;
    }

    @Override
    public final void run() {
        try {
            ExoPlayerWrapper seekablePlayer = presenter.player;
            if (seekablePlayer != null) {
                // Example: count 45 seeks to 44000 ms. The 1000L operand makes the product a long.
                seekablePlayer.seekTo((this.count - 1) * 1000L);
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
