/*
 * Continuation that resumes FlowOperators.SuspendAction.transform after a suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Flow state;
    public Object result;
    public int label;
    public final FlowOperators.SuspendAction owner;

    public SuspendContinuation5(FlowOperators.SuspendAction owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells transform that it is being resumed with this
        // continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
