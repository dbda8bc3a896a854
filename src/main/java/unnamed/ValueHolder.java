package unnamed;

/**
 * A value that can be set later (AssignRunnable sets it on the thread that runs it), read under
 * both of the names callers use.
 */
public final class ValueHolder<T> {
    public volatile T value;

    public final T getValue() {
        return value;
    }
}
