package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingJob extends AbstractCoroutine {
    public ExceptionHandlingJob(final CoroutineContext coroutineContext, final boolean active) {
        super(coroutineContext, active);
    }

    @Override
    public final boolean handleException(final Throwable t) {
        CoroutineErrors.report(context, t);
        return true;
    }
}
