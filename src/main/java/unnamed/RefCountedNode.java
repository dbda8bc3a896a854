/*
 * Linked-list node whose single atomic int keeps a reference count in steps of 65536, compared
 * against a pointer count that the subclass supplies. Callers take a reference with tryAcquire and
 * drop it with releaseReference. The node counts as removed once the packed value equals
 * getPointerCount and a next node other than CLOSED exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedNode extends LinkedNode implements kotlinx.coroutines.NotCompleted {
    public static final AtomicIntegerFieldUpdater CLEANED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");
    public final long timestampMillis;
    // References are counted in steps of 65536 (the upper 16 bits)
    private volatile int cleanedAndPointers$volatile;

    public RefCountedNode(long timestampMillis, SemaphoreSegment semaphoreSegment, int i) {
        super(semaphoreSegment);
        this.timestampMillis = timestampMillis;
        // The constructor argument is shifted into the reference bits, so passing 1 starts the
        // value at 65536.
        this.cleanedAndPointers$volatile = i << 16;
    }

    @Override
    public final boolean isRemoved() {
        if (CLEANED_UPDATER.get(this) == getPointerCount()) {
            Object next = LinkedNode.NEXT_UPDATER.get(this);
            if ((next == ConcurrentListMarkers.CLOSED ? null : (LinkedNode) next) != null) {
                return true;
            }
        }
        return false;
    }

    public final boolean releaseReference() {
        // Subtracting 65536 drops one reference. A result of true means the node has just reached
        // the removed state: for example, a value of 65536 with pointer count 0 falls to 0,
        // provided a next node is set.
        if (CLEANED_UPDATER.addAndGet(this, -65536) == getPointerCount()) {
            Object obj = LinkedNode.NEXT_UPDATER.get(this);
            if ((obj == ConcurrentListMarkers.CLOSED ? null : (LinkedNode) obj) != null) {
                return true;
            }
        }
        return false;
    }

    public abstract int getPointerCount();

    public abstract void setPointerCount(int i);

    /**
     * Retries the compare-and-set until it either adds a reference or finds the node removed, in
     * which case it returns false.
     */
    public final boolean tryAcquire() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        do {
            atomicIntegerFieldUpdater = CLEANED_UPDATER;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == getPointerCount()) {
                Object next = LinkedNode.NEXT_UPDATER.get(this);
                if ((next == ConcurrentListMarkers.CLOSED ? null : (LinkedNode) next) != null) {
                    return false;
                }
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, i + 65536));
        return true;
    }
}
