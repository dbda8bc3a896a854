/*
 * Base class for a coroutine that is at once its own Job, Continuation and CoroutineScope. The
 * constructor attaches it to the parent Job found in the given context and builds its own context
 * by adding itself to that context. startCoroutine launches a two-argument suspend block in one of
 * four start modes with this object as the completion. resumeWith turns the block's outcome into a
 * job completion: a Result.Failure becomes a CompletedExceptionally state, and any other value
 * completes the job as it is. Exceptions raised while completing go to the context's coroutine
 * exception handler.
 */
package unnamed;

import kotlin.Result.Failure;

import kotlin.Unit;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;

public abstract class AbstractCoroutine extends JobSupport implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);

        // Registering with the parent here lets the parent's cancellation and completion reach
        // this coroutine; the parent is null when the context holds no Job.
        initParentJob((Job) parentContext.get(Job.Key));
        // Adding this Job replaces the parent's Job element under the same key, so blocks run in
        // this scope see this coroutine as their Job.
        context = parentContext.plus(this);
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable block) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, block);
    }

    @Override
    public final void onCompletionInternal(Object value) {
        if (value instanceof CompletedExceptionally) {
            CompletedExceptionally failure = (CompletedExceptionally) value;
            failure.getHandled();
        }
    }

    public final void startCoroutine(CoroutineStart startMode, AbstractCoroutine coroutine, Function2 function2) {
        // Ordinals follow kotlinx's CoroutineStart order (DEFAULT, LAZY, ATOMIC, UNDISPATCHED), so
        // changing that order would change which branch runs.
        switch (startMode.ordinal()) {
            case 0:
                CancellableKt.startCoroutineCancellable(function2, coroutine, this);
                return;
            case 1:
                // this start mode does not run the block here
                return;
            case 2:
                // Resuming with Unit runs the block's first step; intercepted routes it through
                // the context's dispatcher, and no cancellation check is made before it starts.
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, coroutine, this)).resumeWith(Unit.INSTANCE);
                return;
            case 3:
                Object result;
                try {
                    CoroutineContext context = this.context;
                    // The thread context is installed only for the synchronous part and is
                    // restored in finally, even when the block throws.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, null);
                    try {
                        if (!(function2 instanceof BaseContinuationImpl)) {
                            result = IntrinsicsKt.wrapWithContinuationImpl(function2, coroutine, this);
                        }
                        else {
                            Function2 wrapped = function2;
                            // Checks that the lambda is callable as a two-argument function, then
                            // invokes it directly with the receiver and this coroutine as its
                            // continuation.
                            TypeIntrinsics.beforeCheckcastToFunctionOfArity(wrapped, 2);
                            result = wrapped.invoke(coroutine, this);
                        }
                    }
                    finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                }
                catch (Throwable e) {
                    // A throw before the first suspension completes the coroutine exceptionally
                    // instead of reaching the caller of startCoroutine.
                    this.resumeWith(new Failure(e));
                    return;
                }

                // COROUTINE_SUSPENDED means the block will resume this continuation later, so only
                // an immediate result completes the job here.
                if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    this.resumeWith(result);
                }
                return;
            default:
                Strings.unreachable();
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final String cancellationExceptionMessage() {
        // For example, a subclass named Foo yields "Foo was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void resumeWith(Object result) {
        // Failure is kotlin.Result's boxed form of an exception; any other object is the success
        // value itself.
        Throwable exception = result instanceof Failure ? ((Failure) result).exception : null;
        Object callback = makeCompletingOnce$kotlinx_coroutines_core(exception != null ? new CompletedExceptionally(exception, false) : result);
        // This marker means children are still running and completion will finish later, so
        // afterCompletion must not run yet.
        if (callback == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }

        //noinspection RedundantCast
        afterCompletion((Object) callback);
    }
}
