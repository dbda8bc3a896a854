package unnamed;

import kotlin.Unit;

/**
 * Hands a playlist task on: kind 0 runs the task it holds (a Function0), kind 1 runs a kind-0
 * wrapper; callers post the kind-1 wrapper to a thread through Clock.
 */
public final class TaskWrapper implements Function0 {
    public final Object task;
    public final int kind;

    public TaskWrapper(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            ((kotlin.jvm.functions.Function0) this.task).invoke();
        } else {
            ((TaskWrapper) this.task).invoke();
        }
        return Unit.INSTANCE;
    }
}
