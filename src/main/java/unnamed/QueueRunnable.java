package unnamed;

/**
 * A task of the player's DelayedTaskQueue (kind 4, postIfRunning): runs the callback on the
 * player's handler unless the player has finished in the meantime.
 */
public final class QueueRunnable implements Runnable {
    public final DelayedTaskQueue queue;
    public final Function0 callback;
    public final int kind;

    public QueueRunnable(DelayedTaskQueue queue, Function0 callback, int kind) {
        this.queue = queue;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                if (!this.queue.activity.isFinishing()) {
                    this.callback.invoke();
                }
                return;
            default:
                throw new IllegalStateException("QueueRunnable kind " + this.kind);
        }
    }
}
