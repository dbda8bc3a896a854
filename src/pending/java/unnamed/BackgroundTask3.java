package unnamed;

public final class BackgroundTask3 implements Runnable {
    public final PlayerTransition target;
    public final PlayerState callback;

    public BackgroundTask3(PlayerTransition b, PlayerState c) {
        this.target = b;
        this.callback = c;
    }

    /**
     * Runs the transition on its own source. Failures are reported, never rethrown.
     */
    @Override
    public final void run() {
        try {
            PlayerTransition b = this.target;
            PlayerTransition.run(b, b.source, this.callback);
        } catch (Exception e) {
            Logger5 log = Clock.log;
            Clock.report(e, null);
        }
    }
}
