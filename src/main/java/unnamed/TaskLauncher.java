package unnamed;

/** Starts a background job in a scope (SwitchInvoker kind 0); mask marks the arguments left at their default. */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static Object launch(Object scope, Object context, Object start, Object block, int mask) {
        throw new IllegalStateException("TaskLauncher.launch is lost in this copy");
    }
}
