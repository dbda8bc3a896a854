package unnamed;

/**
 * Seeks the player to a saved position, given in seconds (the watch record's unit); posted by
 * MainHandlerPoster on the main handler.
 */
public final class DelayedSeek implements Runnable {
    public final int seconds;
    public final AbstractPlayer player;

    public DelayedSeek(int seconds, AbstractPlayer player) {
        this.seconds = seconds;
        this.player = player;
    }

    @Override
    public final void run() {
        player.seekTo(seconds * 1000L);
    }
}
