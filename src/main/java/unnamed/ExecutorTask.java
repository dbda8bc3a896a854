package unnamed;

/** Background work of a settings row, run on the background pool, told apart by kind (0: SettingsLabelLambda kind 21). */
public final class ExecutorTask implements Runnable {
    public final int kind;

    public ExecutorTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
