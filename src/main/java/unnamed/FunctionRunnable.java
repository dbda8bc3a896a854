package unnamed;

/** Runs a no-argument function handed to an executor; kind 0 is the only one the copy makes. */
public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public FunctionRunnable(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        this.action.invoke();
    }
}
