package unnamed;

import coil.request.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link FlowOwner#execute}.
 */
public final class SuspendContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final FlowOwner host;
    public SuspendFetcher fetcher;
    public ConversionContext context;
    public ImageRequest channel;
    public FlowOwner owner;
    public Object extra;

    public PendingResult pending;
    public GateLock gate;
    public int state;

    public SuspendContinuation(FlowOwner host, ContinuationImpl ContinuationImpl) {
        super(ContinuationImpl);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label makes execute treat this as a resumption. It then reads
        // its state from this object, not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, null, null, null, null, this);
    }
}
