/*
 * Atomic helper that performs a future's compare-and-set operations by locking the future itself
 * instead of using atomic field updates. Each cas method compares the current field with the
 * expected value by reference and writes the new value only on a match, returning whether it
 * wrote. setNext and setThread are plain writes to a waiter node.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class SynchronizedAtomicHelper extends AtomicHelperBase {
    @Override
    public final void setNext(WaiterNode waiter, @CheckForNull WaiterNode waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(PendingFuture<?> future, @CheckForNull ListenerNode listenerNode, ListenerNode listenerNode2) {
        synchronized (future) {
            if (future.listeners != listenerNode) {
                return false;
            }
            future.listeners = listenerNode2;
            return true;
        }
    }

    @Override
    public final boolean casValue(PendingFuture<?> future, @CheckForNull Object obj, Object obj2) {
        synchronized (future) {
            if (future.value != obj) {
                return false;
            }
            future.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(PendingFuture<?> future, @CheckForNull WaiterNode waiter, @CheckForNull WaiterNode waiter2) {
        synchronized (future) {
            if (future.waiters != waiter) {
                return false;
            }
            future.waiters = waiter2;
            return true;
        }
    }
}
