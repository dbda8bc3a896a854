/*
 * Tracks a pool of ExoPlayer Allocation segments of 65536 bytes each, with every public method
 * synchronized on the instance. recycle returns segments to the pool and lowers allocatedCount,
 * and getAllocatedBytes reports allocatedCount times segmentSize. setTargetSize and trimToTarget
 * drop pooled segments beyond what the target size still needs.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;

import java.util.Arrays;

public final class BufferAllocator {
    public final boolean fixedSize;
    public final int segmentSize;
    public final byte[] key;
    public final Allocation[] singleSlot;
    public int allocatedCount;
    public int targetSize;
    public int pooledCount;
    public Allocation[] pool;

    public BufferAllocator() {
        this.fixedSize = true;
        this.segmentSize = 65536;
        this.pooledCount = 0;
        this.pool = new Allocation[100];
        this.key = null;
        this.singleSlot = new Allocation[1];
    }

    public final synchronized int getAllocatedBytes() {
        // Example: 3 outstanding segments report 3 * 65536 = 196608 bytes.
        int count = this.allocatedCount * this.segmentSize;
        return count;
    }

    public final synchronized void recycle(Allocation[] array) {
        int needed = this.pooledCount + array.length;
        // The pool grows to at least double its capacity; with 98 pooled and 5 returned, 103 >=
        // 100, so the pool becomes max(200, 103) = 200 slots.
        if (needed >= this.pool.length) {
            int newSize = Math.max(this.pool.length * 2, this.pooledCount + array.length);
            this.pool = Arrays.copyOf(this.pool, newSize);
        }
        for (Allocation segment : array) {
            this.pool[this.pooledCount++] = segment;
        }
        this.allocatedCount -= array.length;
        // Wakes any thread waiting on this allocator's monitor.
        notifyAll();
    }

    public final synchronized void setTargetSize(int n) {
        int previous = this.targetSize;
        this.targetSize = n;
        // Only a smaller target trims; raising the target keeps the pool as it is.
        if (n < previous) {
            trimToTarget();
        }
    }

    public final synchronized void trimToTarget() {
        int start;
        int i;
        int freeSlots;
        int target;
        target = Defaults.ceilDivide(this.targetSize, this.segmentSize);
        // freeSlots is how many pooled segments may stay: with targetSize 262144 (4 segments) and
        // 1 allocated, 3 are kept, and nothing is trimmed if the pool holds 3 or fewer.
        freeSlots = Math.max(0, target - this.allocatedCount);
        if (freeSlots >= this.pooledCount) {
            return;
        }

        if (this.key != null) {
            // Move segments backed by the key array to the front so they are kept
            i = 0;
            start = this.pooledCount - 1;
            while (i <= start) {
                Allocation atStart = this.pool[i];
                if (atStart.data == this.key) {
                    i += 1;
                    continue;
                }
                Allocation atEnd = this.pool[start];
                if (atEnd.data != this.key) {
                    start--;
                    continue;
                }

                // Swap
                this.pool[i] = atEnd;
                this.pool[start] = atStart;
                start--;
                i += 1;
            }
            freeSlots = Math.max(freeSlots, i);
            if (freeSlots >= this.pooledCount) {
                return;
            }
        }

        // Nulls the dropped slots so the pool no longer references the trimmed Allocation objects.
        Arrays.fill(this.pool, freeSlots, this.pooledCount, null);
        this.pooledCount = freeSlots;
    }
}
