/*
 * Continuation that re-enters SuspendFunction.run after a suspension. invokeSuspend stores the
 * value the coroutine resumed with in result and then calls run with this continuation, so run can
 * read label and result to continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final SuspendFunction suspendFunction;
    public Object result;
    public int label;

    public SuspendContinuation4(SuspendFunction suspendFunction, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        return this.suspendFunction.run(null, this);
    }
}
