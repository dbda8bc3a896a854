package unnamed;

import javax.annotation.CheckForNull;

public final class SynchronizedAtomicHelper extends FutureStateUpdater {
    @Override
    public final void setNext(Waiter waiter, @CheckForNull Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean compareAndSetListeners(FutureBase<?> future, @CheckForNull ListenerNode listenerNode, ListenerNode listenerNode2) {
        synchronized (future) {
            if (future.listeners != listenerNode) {
                return false;
            }
            future.listeners = listenerNode2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureBase<?> future, @CheckForNull Object obj, Object obj2) {
        synchronized (future) {
            if (future.value != obj) {
                return false;
            }
            future.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(FutureBase<?> future, @CheckForNull Waiter waiter, @CheckForNull Waiter waiter2) {
        synchronized (future) {
            if (future.waiters != waiter) {
                return false;
            }
            future.waiters = waiter2;
            return true;
        }
    }
}
