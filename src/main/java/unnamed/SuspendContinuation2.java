/*
 * Saves the place of RealInterceptorChain.proceed between suspensions: label and result tell it
 * where to resume, and interceptor and flow carry its locals.
 */
package unnamed;

import coil.intercept.Interceptor;
import coil.intercept.RealInterceptorChain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

/**
 * Continuation state for {@link RealInterceptorChain#proceed}.
 */
public final class SuspendContinuation2 extends ContinuationImpl {

    public int label;
    public Object result;

    public final RealInterceptorChain owner;
    public Interceptor interceptor;
    public Flow flow;

    public SuspendContinuation2(RealInterceptorChain owner, ContinuationImpl ContinuationImpl) {
        super(ContinuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the next proceed call as a resumption that continues
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}
