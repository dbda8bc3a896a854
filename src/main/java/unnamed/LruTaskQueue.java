/*
 * Keeps a bounded, most-recent-first queue of URL keys, with their callbacks held in entries, and
 * starts up to maxWorkers daemon threads to serve them. enqueue changes the queue, entries and
 * worker counters only while holding lock.
 */
package unnamed;

import java.util.HashMap;

import kotlin.collections.ArrayDeque;

public final class LruTaskQueue {
    public final String threadName;
    public final int maxWorkers;
    public final int maxSize;
    public int workerCount;
    public int idleWorkers;
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final HashMap<String, PendingEntry> entries = new HashMap<>();
    public final Object lock = new Object();

    public LruTaskQueue(String threadName, int maxWorkers, int maxSize) {
        this.threadName = threadName;
        this.maxWorkers = maxWorkers;
        this.maxSize = maxSize;
    }

    public final void enqueue(Function0 successCallback, Function0 finishCallback, String Url) {
        synchronized (this.lock) {
            PendingEntry selected = this.entries.get(Url);
            if (selected != null) {
                selected.successCallback = successCallback;
                selected.finishCallback = finishCallback;
                // Re-enqueuing a known URL keeps its entry, replaces both callbacks and moves the
                // key to the front instead of adding a duplicate.
                this.queue.remove(Url);
            } else {
                HashMap<String, PendingEntry> hashMap = this.entries;
                PendingEntry entry = new PendingEntry(0);
                entry.successCallback = successCallback;
                entry.finishCallback = finishCallback;
                hashMap.put(Url, entry);
            }

            this.queue.addFirst(Url);
            // Drop the oldest keys once the queue is over capacity.
            while (true) {
                ArrayDeque<String> q = this.queue;
                int i2 = q.size();
                if (i2 <= this.maxSize) {
                    break;
                }
                // Each key dropped from the back also loses its entry. With maxSize 2, enqueuing
                // a, b, c leaves c, b and discards a.
                this.entries.remove(q.removeLast());
            }
            // An idle worker is woken with notify, which requires holding lock; otherwise a new
            // thread is started only while workerCount is below maxWorkers.
            if (idleWorkers > 0) {
                this.lock.notify();
            } else {
                int i3 = workerCount;
                if (i3 < maxWorkers) {
                    workerCount = i3 + 1;
                    Thread newThread = new Thread(new TaskRunner(7, this), this.threadName);
                    newThread.setDaemon(true);
                    newThread.start();
                }
            }
        }
    }

}
