package unnamed;

public final class ResultUnwrappingContinuation extends SuspendBlock {
    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is returned unchanged once the failure check passes.
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public ResultUnwrappingContinuation(ContinuationRef continuation) {
        super(continuation);
    }
}
