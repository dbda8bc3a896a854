/*
 * Kotlin coroutine continuation that stores the resumed value in result and resumes by calling
 * owner.execute again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    public SuspendContinuation3(SuspendOwner suspendOwner, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, keeping the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
