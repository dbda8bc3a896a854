package unnamed;

/**
 * Small tasks with three arguments; the kind picks the task. Kind 0 (DeferredAction9 kind 0:
 * the exported settings under a name, with a callback) is not known.
 */
public final class Task3 implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public Task3(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
