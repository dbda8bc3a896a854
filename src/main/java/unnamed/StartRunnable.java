package unnamed;

public final class StartRunnable implements Runnable {
    public final ExoPlayerView exoPlayerView;

    public StartRunnable(ExoPlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any failure in the restart is logged and swallowed so it never escapes run.
        try {
            new ExoPlayerView.StartRunnable(this.exoPlayerView).run();
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.logException(e, null);
        }
    }
}
