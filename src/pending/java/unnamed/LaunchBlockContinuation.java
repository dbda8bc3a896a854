package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchBlockContinuation extends ContinuationImpl {
    public int label;

    public final Invokable2 block;

    public final Continuation2 receiver;

    public LaunchBlockContinuation(Continuation2 completion, ExecutionContext context, Invokable2 block, Continuation2 receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                this.label = 1;
                ResultChecks.throwOnFailure(result);

                Invokable2 parent = this.block;
                CastUtilsKt.checkFunction2(parent);

                result = parent.invoke(this.receiver, this);
                return result;
            case 1:
                this.label = 2;
                ResultChecks.throwOnFailure(result);

                return result;
        }

        CommonUtils.throwState("This coroutine had already completed");
        return null;
    }
}
