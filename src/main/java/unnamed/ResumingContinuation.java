/*
 * Keeps the suspend state of EngineInterceptor.intercept: the label, the last result and saved
 * locals. On resumption it stores the result, sets the sign bit of the label and calls intercept
 * again, passing itself as the continuation.
 */
package unnamed;

import coil.intercept.EngineInterceptor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

public final class ResumingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EngineInterceptor receiver;
    public EngineInterceptor savedOwner;
    public Flow savedFlow;

    public ResumingContinuation(EngineInterceptor owner, ContinuationImpl completion) {
        super(completion);
        this.receiver = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.receiver.intercept(null, this);
    }
}
