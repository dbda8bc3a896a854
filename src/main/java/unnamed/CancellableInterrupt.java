/*
 * Interrupts the thread that built the object when a coroutine Job cancels it, and lets that
 * thread stand down afterwards. One atomic int acts as a small state machine: 0 idle, 1 released,
 * 2 interrupt in progress, 3 interrupted. onCancel and releaseDisposable both try to move the
 * state away from 0 with compare-and-set, so only one of them wins. The loser sees the winner's
 * state and backs off, or waits for it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableInterrupt implements CancelHandler {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableInterrupt.class, "_state$volatile");
    public final kotlinx.coroutines.Job observer;
    public kotlinx.coroutines.DisposableHandle disposable;
    public final Thread thread;
    private volatile int _state$volatile;

    public CancellableInterrupt(kotlinx.coroutines.Job listener) {
        this.observer = listener;
        // Captured at construction, so the object must be created on the thread that cancellation
        // should interrupt.
        this.thread = Thread.currentThread();
    }

    public static final void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final void onCancel(Throwable cause) {
        int i;
        // The loop retries only while the state is still 0 and the compare-and-set loses. States 1
        // to 3 mean the thread was already released or interrupted, so a late cancel does nothing.
        do {
            i = STATE_UPDATER.get(this);
            if (i != 0) {
                if (i == 1 || i == 2 || i == 3) {
                    return;
                }
                throwIllegalState(i);
                throw null;
            }
        } while (!STATE_UPDATER.compareAndSet(this, i, 2));
        this.thread.interrupt();
        // Moved to 3 only after interrupt() returns. A releaseDisposable call spinning on state 2
        // therefore cannot clear the interrupt flag before it is raised.
        STATE_UPDATER.set(this, 3);
    }

    public final void releaseDisposable() {
        while (true) {
            int i = STATE_UPDATER.get(this);
            if (i != 0) {
                // State 2 means an interrupt is under way, and the loop spins until it becomes 3.
                if (i != 2) {
                    if (i == 3) {
                        // Clears the pending interrupt so it does not carry over into the thread's
                        // later work.
                        Thread.interrupted();
                        return;
                    } else {
                        throwIllegalState(i);
                        throw null;
                    }
                }
            } else if (STATE_UPDATER.compareAndSet(this, i, 1)) {
                kotlinx.coroutines.DisposableHandle handle = this.disposable;
                if (handle != null) {
                    handle.dispose();
                    return;
                }
                return;
            }
        }
    }
}
