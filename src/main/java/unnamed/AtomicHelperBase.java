/*
 * Abstract hooks through which PendingFuture updates its waiter and listener lists: plain writes
 * to a waiter node's next link and thread, and compare-and-set of a future's listeners, value and
 * waiters head.
 */
package unnamed;

import javax.annotation.CheckForNull;

public abstract class AtomicHelperBase {
    public abstract void setNext(WaiterNode waiter, @CheckForNull WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(PendingFuture<?> future, @CheckForNull ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(PendingFuture<?> future, @CheckForNull Object expected, Object update);

    public abstract boolean casWaiters(PendingFuture<?> future, @CheckForNull WaiterNode expected, @CheckForNull WaiterNode update);
}
