/*
 * Coroutine whose unhandled failures are routed to handleCoroutineException with its own context;
 * returning true marks them handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingJob extends kotlinx.coroutines.AbstractCoroutine {
    public ExceptionHandlingJob(final CoroutineContext coroutineContext, final boolean active) {
        // true here sets up the parent job link from the context.
        super(coroutineContext, true, active);
    }

    @Override
    public final boolean handleJobException(final Throwable t) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), t);
        return true;
    }
}
