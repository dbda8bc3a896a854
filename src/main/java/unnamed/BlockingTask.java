/*
 * Runs a blocking Function0 as a coroutine step, linked to the calling scope's Job. A completion
 * handler is registered on the parent job that forwards the cancel cause to a
 * CancellableInterrupt. The task then runs once its state allows it, and the handler is released
 * afterwards. An InterruptedException during the call becomes a CancellationException.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BlockingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Function0<Object> task;

    public BlockingTask(Function0<Object> task, Continuation continuation) {
        // The arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BlockingTask blockingTask = new BlockingTask(this.task, continuation);
        // The scope is kept in L$0 because invokeSuspend reads the coroutine context from it.
        blockingTask.L$0 = obj;
        return (Continuation) blockingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and starts it with Unit as its resume value.
        return ((BlockingTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultChecks.check(obj);
            CoroutineContext context = ((CoroutineScope) this.L$0).getCoroutineContext();
            Function0<Object> callback = this.task;
            try {
                // keeps the InterruptedException handler below legal for the compiler
                if (false) {
                    throw (InterruptedException) null;
                }
                Job parent = JobKt.getJob(context);
                CancellableInterrupt checkedBlock = new CancellableInterrupt(parent);
                // With onCancelling and invokeImmediately both true, the handler fires as soon as
                // the job starts cancelling, and at once if it already is cancelling.
                checkedBlock.disposable = parent instanceof Deferred
                        ? ((Deferred) parent).invokeOnCompletion(true, true, (Function1<Throwable, Unit>) cause -> { checkedBlock.onCancel(cause); return Unit.INSTANCE; })
                        : parent.invokeOnCompletion(true, true, (Function1<Throwable, Unit>) cause -> { checkedBlock.onCancel(cause); return Unit.INSTANCE; });
                AtomicIntegerFieldUpdater stateUpdater = CancellableInterrupt.STATE_UPDATER;
                while (true) {
                    int stateNow = stateUpdater.get(checkedBlock);
                    // States 2 and 3 go on to run the task, and any other non-zero state throws.
                    // State 0 runs the task only after its compare-and-set succeeds; a lost race
                    // re-reads the state.
                    if (stateNow != 0) {
                        if (stateNow != 2 && stateNow != 3) {
                            CancellableInterrupt.throwIllegalState(stateNow);
                            throw null;
                        }
                    } else if (!stateUpdater.compareAndSet(checkedBlock, stateNow, 0)) {
                        continue;
                    }
                    try {
                        return callback.invoke();
                    } finally {
                        // Released in finally, so the completion handler is detached whether the
                        // task returns or throws.
                        checkedBlock.releaseDisposable();
                    }
                }
            } catch (InterruptedException e) {
                throw (Throwable) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * T is erased, so this throws the original throwable unchanged, checked or not; the return
     * type lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
