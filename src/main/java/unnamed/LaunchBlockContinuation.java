/*
 * Coroutine state machine that runs a two-argument suspend block once, passing receiver and
 * itself. At label 0 it rethrows any failed result and invokes the block. If the block suspends,
 * the resumed value arrives at label 1, which rethrows failures and returns it. A third resumption
 * fails.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchBlockContinuation extends ContinuationImpl {
    public int label;

    public final kotlin.jvm.functions.Function2 block;

    public final kotlin.coroutines.Continuation receiver;

    public LaunchBlockContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // The label is advanced before invoking, so a resumption after suspension takes
                // the second branch.
                this.label = 1;
                ResultChecks.throwOnFailure(result);

                kotlin.jvm.functions.Function2 parent = this.block;
                CastUtilsKt.checkFunction2(parent);

                result = parent.invoke(this.receiver, this);
                return result;
            case 1:
                this.label = 2;
                ResultChecks.throwOnFailure(result);

                return result;
        }

        Errors.fail("This coroutine had already completed");
        return null;
    }
}
