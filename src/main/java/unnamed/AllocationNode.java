/*
 * Describes one fixed-size slice of a byte stream, covering positions from startPosition up to but
 * not including endPosition, linked to the following slice.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;

public final class AllocationNode {

    public final long endPosition;
    public boolean allocated;
    public Allocation allocation;
    public AllocationNode next;
    public final long startPosition;

    public AllocationNode(int size, long startPosition) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + ((long) size);
    }
}
