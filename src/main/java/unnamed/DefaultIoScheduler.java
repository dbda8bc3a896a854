/*
 * Serves as the shared IO dispatcher and Executor: dispatch and execute hand tasks to one
 * dispatcher with capped parallelism, built once in the static initializer, while close is
 * refused.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

public final class DefaultIoScheduler extends CloseableAbstractBase implements Executor {
    public static final DefaultIoScheduler INSTANCE = new DefaultIoScheduler();
    public static final CoroutineDispatcher defaultDispatcher;

    static {
        UnlimitedIoScheduler unlimitedIoScheduler = UnlimitedIoScheduler.INSTANCE;
        int processors = kotlinx.coroutines.internal.SystemPropsKt.getAVAILABLE_PROCESSORS();
        // The cap comes from the kotlinx.coroutines.io.parallelism property, kept between 1 and
        // Integer.MAX_VALUE, defaulting to the larger of 64 and the processor count: 8 processors
        // give 64, 128 give 128.
        defaultDispatcher = unlimitedIoScheduler.limitedParallelism(kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 1, Integer.MAX_VALUE), null);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        defaultDispatcher.dispatch(context, runnable);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // Views come from the unlimited scheduler, so they are not bound by the shared cap.
        return UnlimitedIoScheduler.INSTANCE.limitedParallelism(parallelism, name);
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable command) {
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
