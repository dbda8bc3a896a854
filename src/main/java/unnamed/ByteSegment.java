/*
 * Holds a window from pos to limit of one 8192-byte array and links into a circular doubly linked
 * list of segments. push and pop splice segments in and out, share hands out a second view of the
 * same array that does not own it, and writeTo moves bytes into a segment that owns its array,
 * shifting that segment's bytes to the front when its tail has too little room.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * Only a segment built by the no-argument constructor owns its array, and writeTo accepts only
     * such a segment as target.
     */
    public final boolean owner;
    /**
     * Set on a segment once a view of its array has been handed out; writeTo then refuses to shift
     * that segment's bytes.
     */
    public boolean shared;
    public ByteSegment next;
    public ByteSegment prev;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final ByteSegment pop() {
        ByteSegment next = this.next;
        // When this segment is the only one in the ring its next is itself, so the caller gets
        // null.
        ByteSegment result = next != this ? next : null;
        ByteSegment byteSegment = this.prev;
        byteSegment.next = next;
        this.next.prev = byteSegment;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(ByteSegment byteSegment) {
        byteSegment.prev = this;
        byteSegment.next = this.next;
        this.next.prev = byteSegment;
        this.next = byteSegment;
    }

    public final ByteSegment share() {
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(ByteSegment byteSegment, int i) {
        boolean z = byteSegment.owner;
        byte[] bArr = byteSegment.data;
        if (z) {
            int i2 = byteSegment.limit;
            int i3 = i2 + i;
            // Example: target pos 500, limit 8000, i 300 gives 8300, which overflows the tail;
            // 8300 minus 500 is 7800, which fits, so the unread bytes move to the front and the
            // copy then lands at 7500 to 7800.
            if (i3 > 8192) {
                if (byteSegment.shared) {
                    Errors.throwIllegalArgument();
                    return;
                }
                int i4 = byteSegment.pos;
                if (i3 - i4 > 8192) {
                    Errors.throwIllegalArgument();
                    return;
                }
                Ints.copyToStart(bArr, i4, i2, bArr);
                byteSegment.limit -= byteSegment.pos;
                byteSegment.pos = 0;
            }
            // Copies i bytes from this segment's pos onto the target's limit, then moves both
            // windows forward by i.
            Ints.copyRange(this.data, byteSegment.limit, this.pos, bArr, this.pos + i);
            byteSegment.limit += i;
            this.pos += i;
            return;
        }
        Errors.fail("only owner can write");
    }
}
