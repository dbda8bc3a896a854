package unnamed;

/** Which programmes a ProgramScan covers: the source index, whether it stops at the first miss, and whether it runs in order. */
public final class TaskHandler {
    public final FilteredIndex taskList;
    public final boolean failFast;
    public final boolean sequential;

    public TaskHandler(FilteredIndex taskList, boolean failFast, boolean sequential) {
        this.taskList = taskList;
        this.failFast = failFast;
        this.sequential = sequential;
    }
}
