/*
 * Holds the suspended state of a coroutine running in an EngineInterceptor. The L$ fields keep its
 * locals across suspension, and state holds the resume label. On resumption, invokeSuspend stores
 * the result, sets the top bit of state and re-enters EngineInterceptorFrames.execute with this
 * object, passing nulls for the values already saved here.
 */
package unnamed;

import coil.intercept.EngineInterceptor;
import coil.request.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NfContinuation extends ContinuationImpl {
    public EngineInterceptor L$0;
    public ImageRequest L$1;
    public Object L$2;
    public Object L$3;
    public ChannelInfo L$4;
    public ChannelInfo L$5;
    public ChannelInfo L$6;
    public ChannelInfo L$7;
    public Object result;
    public int state;
    public final EngineInterceptor this$0;

    public NfContinuation(final EngineInterceptor flowOwner, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flowOwner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return EngineInterceptorFrames.execute(this.this$0, null, null, null, null, this);
    }
}
