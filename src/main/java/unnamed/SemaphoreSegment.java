/*
 * One segment in a linked chain of fixed-size slot arrays, with reference counting from
 * RefCountedNode. Each slot is an atomic reference. Marking a slot removed counts toward a
 * per-segment total, and once every slot is removed the segment drops its reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends RefCountedNode {
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment channelSegment, int i) {
        super(j, channelSegment, i);
    }

    @Override // unnamed.RefCountedNode
    public final int getPointerCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.RefCountedNode
    public final void setPointerCount(int i) {
        // Each call counts once, so an index must be marked only once. With a segment size of 32,
        // for example, the 32nd call releases the segment, and marking one slot twice would reach
        // that count early.
        Object obj = SemaphoreConstants.REMOVED;
        this.slots.set(i, obj);
        if (RefCountedNode.CLEANED_UPDATER.incrementAndGet(this) == SemaphoreConstants.SEGMENT_SIZE) {
            releaseReference();
        }
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.timestampMillis + ", hashCode=" + hashCode() + ']';
    }
}
