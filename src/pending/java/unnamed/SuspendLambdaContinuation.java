package unnamed;

public final class SuspendLambdaContinuation extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public SuspendLambdaContinuation(Continuation2 completion, ContextHolder context) {
        super(completion, context);
    }
}
