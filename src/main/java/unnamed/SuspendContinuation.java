package unnamed;

import coil.intercept.EngineInterceptor;
import coil.request.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for coil's EngineInterceptor fetch.
 */
public final class SuspendContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public final EngineInterceptor host;
    public SuspendFetcher fetcher;
    public ConversionContext context;
    public ImageRequest channel;
    public EngineInterceptor owner;
    public Object extra;

    // The frame's component registry and event listener; which of the two each held is lost.
    public Object pending;
    public Object gate;
    public int state;

    public SuspendContinuation(EngineInterceptor host, ContinuationImpl ContinuationImpl) {
        super(ContinuationImpl);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label makes execute treat this as a resumption. It then reads
        // its state from this object, not from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return EngineInterceptorFrames.fetch(this.host, null, null, null, null, null, this);
    }
}
