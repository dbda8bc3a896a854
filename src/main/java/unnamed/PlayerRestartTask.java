/*
 * Runnable posted when a live stream falls behind its window. It stops, prepares and activates the
 * player it was given, and any exception is logged.
 */
package unnamed;

public final class PlayerRestartTask implements Runnable {
    public final ExoPlayerWrapper $player;

    public PlayerRestartTask(ExoPlayerWrapper k) {
        this.$player = k;
    }

    @Override
    public final void run() {
        ExoPlayerWrapper k = this.$player;
        try {
            k.stop();
            k.prepare();
            k.setActive(true);
        } catch (Exception ex3) {
            Clock.logError(ex3, null);
        }
    }
}
