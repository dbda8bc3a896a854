/*
 * Circular queue of per-sample metadata kept in parallel arrays of size capacity, with the oldest
 * entry at readIndex and length entries held. Both methods synchronize on the instance.
 */
package unnamed;

public final class SampleIndex {
    public int capacity;
    public long[] timestamps;
    public int[] sizes;
    public int[] flags;
    public long[] offsets;
    public byte[][] data;
    public int length;
    public int removedCount;
    public int readIndex;
    public int writeIndex;

    public final synchronized boolean peekSampleInto(DecoderBuffer buffer, SampleHolder holder) {
        if (this.length == 0) {
            return false;
        }
        // Copies the oldest entry without removing it; the offsets entry goes to buffer.timeUs,
        // while the timestamps entry goes to holder.
        buffer.timeUs = this.offsets[this.readIndex];
        buffer.size = this.sizes[this.readIndex];
        buffer.bufferFlags = this.flags[this.readIndex];
        holder.timeUs = this.timestamps[this.readIndex];
        holder.bytes = this.data[this.readIndex];
        return true;
    }

    public final synchronized long removeOldestTimestamp() {
        long lastTimestamp;
        int remaining = --this.length;
        int oldIndex = this.readIndex;
        int i = oldIndex + 1;
        this.readIndex = i;
        this.removedCount++;
        if (i == this.capacity) {
            // Wraps around; e.g. with capacity 1000, readIndex 999 becomes 0.
            this.readIndex = 0;
        }
        // If entries remain, this returns the next-oldest timestamp; once the queue is empty it
        // returns the removed entry's timestamp plus its size.
        lastTimestamp = remaining > 0 ? this.timestamps[this.readIndex] : this.sizes[oldIndex] + this.timestamps[oldIndex];
        return lastTimestamp;
    }
}
