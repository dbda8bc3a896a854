package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** A fixed set of locks; a key always maps to the same one (by its hash). */
public final class StripedLocks {
    public final ReentrantLock[] locks;
    /** The same array, under the name the cache sweep reads it by. */
    public final ReentrantLock[] target;

    public StripedLocks(int count) {
        locks = new ReentrantLock[count];
        target = locks;
        for (int i = 0; i < count; i++) {
            locks[i] = new ReentrantLock();
        }
    }

    public ReentrantLock getLockFor(Object key) {
        return locks[(key.hashCode() & Integer.MAX_VALUE) % locks.length];
    }
}
