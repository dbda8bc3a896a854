/*
 * Node of a concurrent doubly linked list whose next and prev links are volatile fields, changed
 * through atomic field updaters. remove takes out nodes that report themselves removed: it walks
 * back to the nearest live predecessor and forward to the nearest live successor, then joins them.
 * The join is a CAS on the successor's prev followed by a plain write of the predecessor's next. A
 * next value equal to ConcurrentListMarkers.CLOSED is read as having no successor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    /**
     * The updaters find their fields by these string names, so renaming the fields makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    /**
     * A new node takes the given segment as its prev; its next stays null until it is set.
     */
    public LinkedNode(SemaphoreSegment segment) {
        this._prev$volatile = segment;
    }

    public abstract boolean isRemoved();

    // Unlinks this node by joining its nearest live previous node to its nearest live next node.
    public final void remove() {
        Object next = NEXT_UPDATER.get(this);
        Object closed = ConcurrentListMarkers.CLOSED;
        // A tail node, whose next is null or CLOSED, is left in place and is not unlinked.
        if ((next == closed ? null : (LinkedNode) next) == null) {
            return;
        }
        retry:
        while (true) {
            LinkedNode prev;
            // Steps back over removed predecessors; a null prev means no live node comes before
            // this one.
            for (prev = (LinkedNode) PREV_UPDATER.get(this); prev != null && prev.isRemoved(); prev = (LinkedNode) PREV_UPDATER.get(prev)) {
            }
            Object nextRef = NEXT_UPDATER.get(this);
            LinkedNode alive;
            if (nextRef == closed) {
                alive = null;
            } else {
                alive = (LinkedNode) nextRef;
            }
            LinkedNode following;
            // Steps forward over removed successors but stops at the last node even if it is
            // removed, so the tail stays reachable.
            for (; alive.isRemoved(); alive = following) {
                Object followingRef = NEXT_UPDATER.get(alive);
                if (followingRef == closed) {
                    following = null;
                } else {
                    following = (LinkedNode) followingRef;
                }
                if (following == null) {
                    break;
                }
            }
            while (true) {
                Object oldPrev = PREV_UPDATER.get(alive);
                // A successor whose prev is already null keeps null, so a node that has become the
                // head does not get a predecessor again.
                LinkedNode newPrev = (LinkedNode) oldPrev == null ? null : prev;
                do {
                    if (PREV_UPDATER.compareAndSet(alive, oldPrev, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, alive);
                        }
                        // If the successor or the predecessor was removed while they were being
                        // joined, the splice may have linked a dead node, so the whole search
                        // starts again.
                        if (alive.isRemoved()) {
                            Object aliveNext = NEXT_UPDATER.get(alive);
                            if ((aliveNext == closed ? null : (LinkedNode) aliveNext) != null) {
                                continue retry;
                            }
                        }
                        if (prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (PREV_UPDATER.get(alive) == oldPrev);
            }
        }
    }
}
