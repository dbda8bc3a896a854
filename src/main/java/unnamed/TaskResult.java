package unnamed;

/** The outcome holder of a TaskHost flow's background step (DispatchRunnable12 kind 0 fails the flow with an exception). */
public final class TaskResult {
    public final TaskHost host;

    public TaskResult(TaskHost host) {
        this.host = host;
    }
}
