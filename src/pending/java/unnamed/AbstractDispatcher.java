/*
 * Base for coroutine dispatchers that sit in a coroutine context under BaseCurve.Key and wrap each
 * intercepted continuation in a DispatchedContinuation bound to this dispatcher. get and minusKey
 * use the same two-case key match, so whatever get finds, minusKey removes. Subclasses supply
 * dispatchBlock to run blocks, and limitedParallelism wraps this dispatcher in a
 * LimitedDispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractDispatcher extends ContextElementBase implements ContinuationInterceptor {
    public AbstractDispatcher() {
        super(BaseCurve.Key);
    }

    @Override
    public final <E extends AbstractFieldElement> E get(CompositeCallback<E> contextKey) {
        // A DispatcherKey matches only when it is the same object as the inherited key field; any
        // other DispatcherKey gives null.
        if (contextKey instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) contextKey;
            if (key == dispatcherKey) {
                return (E) this;
            }
            return null;
        }
        // Otherwise only the BaseCurve.Key instance itself matches, compared by reference.
        if (BaseCurve.Key == contextKey) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final void releaseWaiter(Continuation2<?> continuation) {
        // The cast assumes the continuation came from interceptContinuation; any other type throws
        // ClassCastException.
        DispatchedContinuation dispatchedCoroutine = (DispatchedContinuation) continuation;
        AtomicReferenceFieldUpdater updater = DispatchedContinuation._reusableCancellableContinuation;
        // Spin until the slot no longer holds the claim marker
        while (updater.get(dispatchedCoroutine) == CommonHelpers.CLAIMED_MARKER) {}
        // The slot is read again after the spin; only a CancellableTask is cancelled, and any
        // other value is ignored.
        Object obj = updater.get(dispatchedCoroutine);
        CancellableTask mVar;
        if (obj instanceof CancellableTask) {
            mVar = (CancellableTask) obj;
        } else {
            mVar = null;
        }
        if (mVar != null) {
            mVar.cancel();
        }
    }

    public abstract void dispatchBlock(CoroutineContext coroutineContext, Runnable runnable);

    public boolean shouldDispatch() {
        // Only DirectDispatcher skips dispatching.
        return !(this instanceof DirectDispatcher);
    }

    public AbstractDispatcher limitedParallelism(int i) {
        // The limit is checked to be positive before wrapping.
        CodeValidator.requirePositive(i);
        // For example, limitedParallelism(4) returns a LimitedDispatcher over this dispatcher with
        // limit 4.
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final CoroutineContext minusKey(CompositeCallback<?> contextKey) {
        // A matching key removes the whole dispatcher and leaves the empty context; a non-matching
        // key returns this unchanged.
        if (contextKey instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) contextKey;
            if (key == dispatcherKey) {
                return EmptyCoroutineContext.INSTANCE;
            }
            return this;
        }
        if (BaseCurve.Key == contextKey) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    @Override
    public final DispatchedContinuation interceptContinuation(ContinuationImpl continuation) {
        return new DispatchedContinuation(this, continuation);
    }
}
