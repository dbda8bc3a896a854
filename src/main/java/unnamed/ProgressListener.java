package unnamed;

import kotlin.jvm.functions.Function1;

/** Told how far a ProgramScan over taskList has come, picked by kind (BatchLoadTask uses 15). */
public final class ProgressListener implements Function1 {
    public final int kind;
    public final FilteredIndex taskList;

    public ProgressListener(int kind, FilteredIndex taskList) {
        this.kind = kind;
        this.taskList = taskList;
    }

    @Override
    public final Object invoke(Object progress) {
        throw new IllegalStateException("ProgressListener kind " + this.kind + " is lost in this copy");
    }
}
