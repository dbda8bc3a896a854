package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;

public final class BoundedQueue implements Iterable {
    public final int capacity;
    public final ArrayDeque<TimedPayload> items;
    public int currentSize;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>();
    }

    // Adds the item at the front only if its size still fits within the capacity.
    public final boolean tryAddFirst(TimedPayload item) {
        synchronized (this.items) {
            int itemSize = item.length;
            // The total may reach capacity exactly. An item longer than capacity is always
            // rejected, even when the queue is empty.
            if (this.currentSize + itemSize > this.capacity) {
                return false;
            }

            this.items.addFirst(item);
            this.currentSize += itemSize;
            return true;
        }
    }

    // Iterates over a snapshot taken under the lock.
    @Override
    public final Iterator<TimedPayload> iterator() {
        TimedPayload[] array;
        synchronized (this.items) {
            // The lock is held only while copying. Items added later do not appear in an iteration
            // that has already started.
            array = this.items.toArray(new TimedPayload[0]);
        }
        return Arrays.asList(array).iterator();
    }
}
