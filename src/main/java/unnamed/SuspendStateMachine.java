/*
 * A continuation for a suspending Awaiter.await call. When resumed, invokeSuspend records the
 * incoming result and calls Awaiter.await again, with null as its first argument and this object,
 * so the call can pick up where it suspended.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Lifecycle p$0;
    public StringField target;
    public Object result;
    public int label;

    public SuspendStateMachine(ContinuationImpl continuation0) {
        super(continuation0);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        // the sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return Awaiter.await(null, this);
    }
}
