package unnamed;

import kotlin.Result.Failure;

import kotlin.Unit;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutine extends JobBase implements Continuation2, ContextProvider {
    public final ContextHolder context;

    public AbstractCoroutine(ContextHolder parentContext, boolean active) {
        super(active);

        initParentJob(parentContext.get(Base64Codec.KEY));
        context = parentContext.intercept(this);
    }

    @Override
    public final void dispatch(DispatchTask block) {
        Dispatchers2.dispatch(context, block);
    }

    @Override
    public final void onCompleted(Object value) {
        if (value instanceof CompletedFailure) {
            CompletedFailure failure = (CompletedFailure) value;
            CompletedFailure.handledUpdater.get(failure);
        }
    }

    public final void startCoroutine(CoroutineStart startMode, AbstractCoroutine coroutine, Function2 function2) {
        switch (startMode.ordinal()) {
            case 0:
                FieldArithmetic.startDirect(function2, coroutine, this);
                return;
            case 1:
                // this start mode does not run the block here
                return;
            case 2:
                CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createBlock(coroutine, this, function2)).resumeWith(Unit.INSTANCE);
                return;
            case 3:
                Object result;
                try {
                    ContextHolder context = this.context;
                    Object oldValue = ThreadContexts.enter(context, null);
                    try {
                        if (!(function2 instanceof SuspendFunctionBase)) {
                            result = CoroutineIntrinsics.startBlock(function2, coroutine, this);
                        }
                        else {
                            Function2 wrapped = function2;
                            CastUtilsKt.checkFunction2(wrapped);
                            result = wrapped.invoke(coroutine, this);
                        }
                    }
                    finally {
                        ThreadContexts.restore(context, oldValue);
                    }
                }
                catch (Throwable e) {
                    this.resumeWith(new Failure(e));
                    return;
                }

                if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    this.resumeWith(result);
                }
                return;
            default:
                Strings.unreachable();
        }
    }

    @Override
    public final ContextHolder getCallerContext() {
        return context;
    }

    @Override
    public final ContextHolder getContext() {
        return context;
    }

    @Override
    public final String describeCancellation() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable exception = ResultHelper.exceptionOrNull(result);
        Object callback = makeCompleting(exception != null ? new CompletedFailure(exception, false) : result);
        if (callback == NoOpNetworkObserver.UNINITIALIZED) {
            return;
        }

        //noinspection RedundantCast
        afterCompletion((Object) callback);
    }
}
