/*
 * Stores sample bytes in fixed-size segments borrowed from a BufferPool and queued in order, with
 * a SampleIndex for their metadata. readPosition is the absolute byte position where the head
 * segment starts, and writeOffset is how far the tail segment is filled. prepareAppend grows the
 * tail on demand, readData copies bytes from absolute positions, and dropSegmentsBefore returns
 * consumed segments to the pool.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.upstream.Allocation;

import java.util.concurrent.LinkedBlockingDeque;

public final class SampleQueue2 {
    public long readPosition;
    public long totalBytes;
    public Allocation writeAllocation;
    public final BufferPool allocator;
    public final int segmentSize;
    public final SampleIndex sampleIndex;
    public final LinkedBlockingDeque<Allocation> segmentQueue;
    public final SampleHolder sampleHolder;
    public final ParsableByteArray scratch;
    public int writeOffset;

    public SampleQueue2(BufferPool allocator) {
        this.allocator = allocator;
        int i = this.segmentSize = allocator.bufferSize;
        SampleIndex index = new SampleIndex();
        index.capacity = 1000;
        index.timestamps = new long[1000];
        index.offsets = new long[1000];
        index.flags = new int[1000];
        index.sizes = new int[1000];
        index.data = new byte[1000][];
        this.sampleIndex = index;
        this.segmentQueue = new LinkedBlockingDeque<>();
        this.sampleHolder = new SampleHolder();
        this.scratch = new ParsableByteArray(32);
        // Starting at segmentSize makes the first prepareAppend treat the tail as full and fetch a
        // segment.
        this.writeOffset = i;
    }

    // Returns every segment lying completely before the given position to the pool.
    public final void dropSegmentsBefore(long offset) {
        int relativePosition = (int) (offset - this.readPosition);
        int segmentSize = this.segmentSize;
        // With readPosition 0, segment size 65536 and offset 140000, two segments are dropped and
        // readPosition ends at 131072.
        int arrayIndex = relativePosition / segmentSize;
        for (int i = 0; i < arrayIndex; i++) {
            Allocation allocation = this.segmentQueue.remove();
            this.allocator.release(allocation);
            this.readPosition += (long) segmentSize;
        }
    }

    public final boolean peekSample(DecoderBuffer buffer) {
        return this.sampleIndex.peekSampleInto(buffer, this.sampleHolder);
    }

    public final int prepareAppend(int maxAllocation) {
        int writeOffset = this.writeOffset;
        int segmentSize = this.segmentSize;
        if (writeOffset == segmentSize) {
            this.writeOffset = 0;
            BufferPool bufferPool = this.allocator;
            Allocation allocation;
            synchronized (bufferPool) {
                // Under the pool's lock, the count of handed-out buffers grows and the last pooled
                // allocation is taken; a new allocation is made when the pool is empty.
                bufferPool.allocatedCount++;
                int pooledCount = bufferPool.pooledCount;
                if (pooledCount > 0) {
                    Allocation[] pool = bufferPool.pool;
                    pooledCount--;
                    bufferPool.pooledCount = pooledCount;
                    allocation = pool[pooledCount];
                    pool[pooledCount] = null;
                } else {
                    allocation = new Allocation(new byte[bufferPool.bufferSize], 0);
                }
            }
            this.writeAllocation = allocation;
            this.segmentQueue.add(allocation);
        }
        // Returns how much fits in the tail; e.g. segment 65536, writeOffset 65000 and a request
        // of 1000 give 536.
        return Math.min(maxAllocation, segmentSize - this.writeOffset);
    }

    public final void readData(long position, byte[] target, int length) {
        int bytesToCopy;
        for (int bytesRead = 0; bytesRead < length; bytesRead += bytesToCopy) {
            // Each pass first drops every segment before position, so earlier bytes can no longer
            // be read and the head segment holds position.
            dropSegmentsBefore(position);
            int positionInSegment = (int) (position - this.readPosition);
            // A pass copies no further than the end of the head segment, so a read that spans
            // segments takes several passes.
            bytesToCopy = Math.min(length - bytesRead, this.segmentSize - positionInSegment);
            Allocation allocation = this.segmentQueue.peek();
            System.arraycopy(allocation.data, allocation.offset + positionInSegment, target, bytesRead, bytesToCopy);
            position += (long) bytesToCopy;
        }
    }
}
