package unnamed;

/**
 * Posted on the main thread when VLC's video output changes (event 274). Its body is lost in this
 * copy; it passes the window size to the new output (updateWindowSize), which is what a new
 * output needs before it scales the picture - a guess from the player's own members.
 */
public final class VlcVoutTask implements Runnable {
    public final VlcPlayer player;

    public VlcVoutTask(VlcPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        this.player.updateWindowSize();
    }
}
