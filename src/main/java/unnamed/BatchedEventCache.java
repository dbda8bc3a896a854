/*
 * Groups items into one list per key and hands whole lists to the flusher. addItem appends to the
 * key's list, and may first flush that list early, as the existing comment describes. Once 5000
 * items are held in total, addItem flushes everything. flushAll empties the map and resets size
 * before it calls the flusher, then hands over every batch even if some fail. After all batches
 * are done it rethrows the first failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class BatchedEventCache {
    public final TaskDispatcher1 predicate;
    public final EventFlusher flusher;
    public final HashMap buckets;
    /**
     * Total items across all buckets; addItem keeps it in step with the lists and flushAll resets
     * it.
     */
    public int size;

    public BatchedEventCache(TaskDispatcher1 predicate, EventFlusher flusher) {
        this.predicate = predicate;
        this.flusher = flusher;
        this.buckets = new HashMap();
    }

    public final void addItem(Channel2 key, EpgProgram item) {
        HashMap buckets = this.buckets;
        ArrayList byKey = (ArrayList) buckets.get(key);
        // A full bucket is flushed early when its last item does not accept the new one.
        if (byKey != null && byKey.size() >= 300) {
            Object invoke = predicate.invoke(Lists.last(byKey), item);
            if (!((Boolean) invoke).booleanValue()) {
                // The bucket is removed before the callback, so the new item below starts a fresh
                // list for this key.
                buckets.remove(key);
                size -= byKey.size();
                flusher.invoke(key, byKey);
            }
        }
        Object bucket = buckets.get(key);
        if (bucket == null) {
            bucket = new ArrayList();
            buckets.put(key, bucket);
        }
        ((ArrayList) bucket).add(item);
        // Example: the 5000th item held overall triggers flushAll, which also empties the bucket
        // this item just joined.
        if (++size >= 5000) {
            flushAll();
        }
    }

    public final void flushAll() {
        HashMap buckets = this.buckets;
        // The entries are copied and the map cleared before any flusher runs, so an addItem made
        // from a flusher starts a new batch instead of altering the ones being handed over.
        ArrayList batches = new ArrayList(buckets.entrySet());
        buckets.clear();
        this.size = 0;
        Exception firstError = null;
        Iterator iterator = batches.iterator();
        while (iterator.hasNext()) {
            Map.Entry batch = (Map.Entry) iterator.next();
            Object key = batch.getKey();
            ArrayList items = (ArrayList) batch.getValue();
            try {
                EventFlusher eventFlusher = flusher;
                eventFlusher.invoke(key, items);
            } catch (Exception ex) {
                Exception flushError = ex;
                // Only the first failure is kept; later batches are still flushed before it is
                // rethrown.
                if (firstError == null) {
                    firstError = flushError;
                }
            }
        }
        if (firstError != null) {
            throw sneakyThrow(firstError);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
