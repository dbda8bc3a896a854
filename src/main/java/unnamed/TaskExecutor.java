package unnamed;

/** Runs tasks until shut down; execute tells whether the task was taken. */
public interface TaskExecutor {
    boolean execute(Runnable runnable);

    void shutdown();

    /** Another name for shutdown, which a wrapping executor passes on. */
    default void release() {
        shutdown();
    }
}
