package unnamed;

public final class StartRunnable implements Runnable {
    public final ExoPlayerView exoPlayerView;

    public StartRunnable(ExoPlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any failure in startPlayback is logged and swallowed so it never escapes run.
        try {
            this.exoPlayerView.playerState.activity.startPlayback();
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.logException(e, null);
        }
    }
}
