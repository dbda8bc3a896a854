package unnamed;

/**
 * The task StartupTask2 queues on AppState2 25 to 80 minutes after launch (kind 17). Its body is
 * lost: it throws.
 */
public final class PeriodicTask implements Function0 {
    public final int kind;

    public PeriodicTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
