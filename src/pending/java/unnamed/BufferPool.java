package unnamed;


import java.util.Arrays;

public final class BufferPool {
    public final int bufferSize;
    public int allocatedCount;
    public PooledBuffer[] pool;
    public int pooledCount;

    public BufferPool() {
        this.bufferSize = 65536;
        this.pooledCount = 0;
        this.pool = new PooledBuffer[100];
    }

    public final synchronized int getAllocatedBytes() {
        return allocatedCount * bufferSize;
    }

    public final synchronized void release(PooledBuffer buffer) {
        byte[] data = buffer.data;
        com.google.android.exoplayer2.util.Assertions.checkState(data == null || data.length == this.bufferSize);
        allocatedCount--;
        int i = pooledCount;
        PooledBuffer[] pooled = this.pool;
        if (i == pooled.length) {
            this.pool = Arrays.copyOf(pooled, pooled.length * 2);
        }
        this.pool[this.pooledCount++] = buffer;
        notifyAll();
    }

    public final synchronized void trim(int targetBytes) {
        int desiredBuffers = Loader.DEFAULT_VALUE;
        int required = Math.max(0, ((targetBytes + bufferSize) - 1) / this.bufferSize - allocatedCount);
        int currentPooled = this.pooledCount;
        if (required >= currentPooled) {
            return;
        }
        Arrays.fill(pool, required, currentPooled, null);
        this.pooledCount = required;
    }
}
