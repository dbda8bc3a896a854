/*
 * Implements AtomicHelperBase with caller-supplied AtomicReferenceFieldUpdater instances, one for
 * each field of WaiterNode and PendingFuture that it touches. The two set methods use lazySet. The
 * three cas methods wrap compareAndSet in a loop that retries only while the field still holds the
 * expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.annotation.CheckForNull;

public final class UpdaterAtomicHelper extends AtomicHelperBase {
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater;
    /**
     * Targets the future's WaiterNode field and is the updater that casWaiters uses.
     */
    public final AtomicReferenceFieldUpdater<PendingFuture, WaiterNode> listenersUpdater;
    /**
     * Targets the future's ListenerNode field and is the updater that casListeners uses.
     */
    public final AtomicReferenceFieldUpdater<PendingFuture, ListenerNode> listenerUpdater;
    public final AtomicReferenceFieldUpdater<PendingFuture, Object> valueUpdater;

    public UpdaterAtomicHelper(
            AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater,
            AtomicReferenceFieldUpdater<PendingFuture, WaiterNode> listenersUpdater,
            AtomicReferenceFieldUpdater<PendingFuture, ListenerNode> listenerUpdater,
            AtomicReferenceFieldUpdater<PendingFuture, Object> valueUpdater) {
        super();
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.listenersUpdater = listenersUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(WaiterNode waiter, @CheckForNull WaiterNode next) {
        // lazySet is an ordered store: this thread's later writes are not moved before it, but
        // other threads may see the new value later.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        // Uses the same ordered, possibly delayed store as setNext.
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(PendingFuture<?> future, @CheckForNull ListenerNode expect, ListenerNode update) {
        AtomicReferenceFieldUpdater updater;
        // A successful swap returns true. A failed attempt is retried only while the field still
        // reads as expect, and false is returned once a different value is seen. For example, with
        // expect null and the field null, the update is stored and true is returned; if the field
        // already holds another node, one attempt is made and false is returned.
        do {
            updater = this.listenerUpdater;
            if(updater.compareAndSet(future, expect, update)) {
                return true;
            }
        }
        while(updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(PendingFuture<?> future, @CheckForNull Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        // Follows the same retry rule as casListeners, applied to the future's value field.
        do {
            updater = this.valueUpdater;
            if(updater.compareAndSet(future, expect, update)) {
                return true;
            }
        }
        while(updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(PendingFuture<?> future, @CheckForNull WaiterNode expect, @CheckForNull WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        // Follows the same retry rule as casListeners, applied to the WaiterNode field.
        do {
            updater = this.listenersUpdater;
            if(updater.compareAndSet(future, expect, update)) {
                return true;
            }
        }
        while(updater.get(future) == expect);
        return false;
    }
}
