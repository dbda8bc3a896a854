package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class UnparkingTask extends AbstractCoroutine {

    public final Thread thread;

    public final TaskLoop callback;

    public UnparkingTask(JobContext context, Thread thread, TaskLoop block) {
        super(context, true);
        this.thread = thread;
        this.callback = block;
    }

    @Override
    public final void onComplete(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (!ObjectUtils.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
