/*
 * Provider whose fetchItems runs a TaskLambda over this provider as interruptible blocking work.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingProvider implements Provider {
    public final ProviderStore store;
    public final ConversionContext settings;

    public SuspendingProvider(ProviderStore store, ConversionContext settings) {
        this.store = store;
        this.settings = settings;
    }

    @Override
    public final Object fetchItems(Continuation2<? super DrawableHolder> cont) {
        // EmptyCoroutineContext adds nothing, so the block runs in the caller's coroutine context,
        // and its thread is interrupted if the coroutine is cancelled.
        return kotlinx.coroutines.InterruptibleKt.runInterruptible(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new TaskLambda(10, this), (ContinuationImpl) cont);
    }
}
