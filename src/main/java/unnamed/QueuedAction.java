package unnamed;

/**
 * Background actions told apart by kind, queued with Clock.schedule (ActivityActionInvoker kind
 * 0: kind 4, the reset of the VOD recommendations) or run by DispatchRunnable14 case 2. The
 * kinds' work is not in this copy: each throws.
 */
public final class QueuedAction implements Function0 {
    public final int kind;

    public QueuedAction(int kind) {
        this.kind = kind;
    }

    public final void perform() {
        throw new IllegalStateException("kind " + kind);
    }

    @Override
    public final Object invoke() {
        perform();
        return kotlin.Unit.INSTANCE;
    }
}
