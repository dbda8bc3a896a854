/*
 * Coroutine that, on completion, unparks the thread it was given, so a thread parked while waiting
 * on it resumes. It also holds an event loop passed in at construction.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

public final class UnparkingTask extends AbstractCoroutine {

    public final Thread thread;

    public final EventLoop callback;

    public UnparkingTask(CoroutineContext context, Thread thread, EventLoop block) {
        super(context, true, true);
        this.thread = thread;
        this.callback = block;
    }

    @Override
    public final void afterCompletion(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // No unpark is done when completion runs on that same thread, since a thread that is
        // running is not parked.
        if (!ObjectUtils.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
