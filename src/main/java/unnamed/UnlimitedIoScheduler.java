package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The unbounded IO pool that DefaultIoScheduler caps (kotlinx's own one is not public). Its work
 * goes to the served kotlinx IO dispatcher with no cap of its own.
 */
public final class UnlimitedIoScheduler extends CoroutineDispatcher {
    private static final CoroutineDispatcher UNLIMITED_IO = Dispatchers.getIO().limitedParallelism(Integer.MAX_VALUE, null);
    public static final UnlimitedIoScheduler INSTANCE = new UnlimitedIoScheduler();

    private UnlimitedIoScheduler() {
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        UNLIMITED_IO.dispatch(context, block);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
