package unnamed;

import kotlinx.coroutines.Deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BlockingTask extends SuspendLambda implements Function2 {
    public Object L$0;
    public final Function0<Object> task;

    public BlockingTask(Function0<Object> task, Continuation2<? super BlockingTask> continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        BlockingTask blockingTask = new BlockingTask(this.task, (Continuation2<? super BlockingTask>) continuation);
        blockingTask.L$0 = obj;
        return blockingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlockingTask) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultChecks.check(obj);
            CoroutineContext2 context = ((CoroutineScope2) this.L$0).context();
            Function0<Object> callback = this.task;
            try {
                // keeps the InterruptedException handler below legal for the compiler
                if (false) {
                    throw (InterruptedException) null;
                }
                Listener parent = ComparableUtils.getJob(context);
                CheckedBlock checkedBlock = new CheckedBlock(parent);
                checkedBlock.disposable = parent instanceof Deferred
                        ? ((Deferred) parent).invokeOnCompletion(true, true, checkedBlock)
                        : parent.invokeOnCompletion(true, true, new CompletionHandlerAdapter(1, checkedBlock, CancelHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0));
                AtomicIntegerFieldUpdater stateUpdater = CheckedBlock.STATE_UPDATER;
                while (true) {
                    int stateNow = stateUpdater.get(checkedBlock);
                    if (stateNow != 0) {
                        if (stateNow != 2 && stateNow != 3) {
                            CheckedBlock.throwIllegalState(stateNow);
                            throw null;
                        }
                    } else if (!stateUpdater.compareAndSet(checkedBlock, stateNow, 0)) {
                        continue;
                    }
                    try {
                        return callback.invoke();
                    } finally {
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
