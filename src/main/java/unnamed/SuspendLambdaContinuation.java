/*
 * Coroutine continuation whose resume step rethrows a failed result and otherwise hands the
 * resumed value straight back.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation extends ContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is thrown here, so only successful values are returned.
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public SuspendLambdaContinuation(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
    }
}
