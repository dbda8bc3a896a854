package unnamed;

/**
 * A task a BackgroundScheduler runs (kind 0): runs the runnable and reports an Exception instead
 * of letting it end a repeating schedule.
 */
public final class CallbackRunnable implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public CallbackRunnable(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.runnable.run();
                } catch (Exception e) {
                    Clock.report(e, null);
                }
                return;
            default:
                throw new IllegalStateException("CallbackRunnable kind " + this.kind);
        }
    }
}
