package unnamed;

/**
 * The task StartupTask2 queues on AppState2 25 to 80 minutes after launch (kind 17). Which work
 * it did is not known from its one caller: it does nothing, so the run goes on.
 */
public final class PeriodicTask implements Function0 {
    public final int kind;

    public PeriodicTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
