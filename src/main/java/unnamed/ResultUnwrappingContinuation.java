/*
 * A coroutine continuation step that passes the resumed result to ResultChecks.throwOnFailure and
 * otherwise returns it unchanged.
 */
package unnamed;

public final class ResultUnwrappingContinuation extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public ResultUnwrappingContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
