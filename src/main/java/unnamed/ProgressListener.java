package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Told how far a ProgramScan over taskList has come, picked by kind (BatchLoadTask uses 15 with its
 * task list; DispatchRunnable6 uses 16 with the callback of an import request).
 */
public final class ProgressListener implements Function1 {
    public final int kind;
    public final Object taskList;

    public ProgressListener(int kind, Object taskList) {
        this.kind = kind;
        this.taskList = taskList;
    }

    @Override
    public final Object invoke(Object progress) {
        throw new IllegalStateException("ProgressListener kind " + this.kind + " is lost in this copy");
    }
}
