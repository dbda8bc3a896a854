/*
 * Pools fixed-size 64 KiB allocations. It counts how many are handed out and keeps released ones
 * in an array that grows as needed. Every method synchronizes on the pool, so the count, the array
 * and pooledCount change together.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;


import java.util.Arrays;

public final class BufferPool {
    public final int bufferSize;
    public int allocatedCount;
    public Allocation[] pool;
    public int pooledCount;

    public BufferPool() {
        this.bufferSize = 65536;
        this.pooledCount = 0;
        this.pool = new Allocation[100];
    }

    public final synchronized int getAllocatedBytes() {
        return allocatedCount * bufferSize;
    }

    public final synchronized void release(Allocation buffer) {
        byte[] data = buffer.data;
        // A returned buffer must either have no data array or one exactly bufferSize long, so
        // pooled buffers stay interchangeable.
        Assertions.checkArgument(data == null || data.length == this.bufferSize);
        allocatedCount--;
        int i = pooledCount;
        Allocation[] pooled = this.pool;
        // A full pool doubles in size, for example 100 slots become 200, so a release is never
        // refused.
        if (i == pooled.length) {
            this.pool = Arrays.copyOf(pooled, pooled.length * 2);
        }
        this.pool[this.pooledCount++] = buffer;
        // Wakes any thread waiting on this pool's monitor now that a buffer is free.
        notifyAll();
    }

    public final synchronized void trim(int targetBytes) {
        int desiredBuffers = Defaults.SDK_INT;
        // Rounds targetBytes up to whole buffers and subtracts those still in use. For example,
        // 200000 bytes gives 265535 / 65536 = 4 buffers; with 1 allocated, required is 3.
        int required = Math.max(0, ((targetBytes + bufferSize) - 1) / this.bufferSize - allocatedCount);
        int currentPooled = this.pooledCount;
        // Nothing is dropped when the pool already holds no more than the required number of
        // buffers.
        if (required >= currentPooled) {
            return;
        }
        // Slots past the kept count are nulled so the dropped buffers can be collected.
        Arrays.fill(pool, required, currentPooled, null);
        this.pooledCount = required;
    }
}
