package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public final SuspendFunction suspendFunction;
    public Object result;
    public int label;

    public SuspendContinuation4(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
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
