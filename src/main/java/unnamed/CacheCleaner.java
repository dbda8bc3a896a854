/*
 * Background worker that drains CacheUploadQueue.pending one entry at a time. For each (store,
 * key, url) entry it writes the local file to the store's backend, then deletes the file and its
 * parent folder if that folder is left empty. On failure it retries with a growing delay. It
 * clears CacheUploadQueue.worker and exits when it finds the queue empty.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class CacheCleaner implements Runnable {

    @Override
    public final void run() {
        try {
            while (true) {
                // The retry counter lives in the outer loop, so it resets only after an entry is
                // removed and survives retries of the same entry.
                int attempt = 0;
                while (true) {
                    ArrayList<MenuEntry<CacheStore, String, String>> listRef = CacheUploadQueue.pending;
                    MenuEntry<CacheStore, String, String> pair2;
                    File emptyParent;
                    synchronized (listRef) {
                        pair2 = CollectionUtils.pollFirst(listRef);
                        emptyParent = null;
                        if (pair2 == null) {
                            // Clearing the worker inside the same lock that found no entry ties
                            // the exit to that observed empty queue.
                            CacheUploadQueue.worker = null;
                            return;
                        }
                    }
                    CacheStore store2 = pair2.first;
                    String urlKey = pair2.second;
                    String oldUrl = pair2.third;
                    File file = store2.fileFor(urlKey, oldUrl);
                    // If the file no longer exists, nothing is uploaded and the entry is simply
                    // removed.
                    if (file.exists()) {
                        try {
                            StorageBackend backend = store2.backend;
                            backend.writeFile(urlKey, oldUrl, file);
                            file.delete();
                            File parent = file.getParentFile();
                            if (parent != null) {
                                String[] children = parent.list();
                                // The parent folder is removed only when it can be listed and has
                                // no children left.
                                if (children != null && children.length == 0) {
                                    emptyParent = parent;
                                }
                                if (emptyParent != null) {
                                    emptyParent.delete();
                                }
                            }
                        } catch (Exception e) {
                            Logger5 logger = Clock.handlerLazy;
                            // back off exponentially, then retry the same entry
                            attempt++;
                            // The delay is 5000 shifted left by the attempt count, capped at
                            // 300000. Attempt 1 waits 10000, attempt 5 waits 160000, and attempt 6
                            // would be 320000, so it is capped to 300000; the shift stops growing
                            // after 6.
                            Thread.sleep(Math.min(300000L, 5000L << Math.min(attempt, 6)));
                            continue;
                        }
                    }
                    synchronized (listRef) {
                        // The entry leaves the list only after success or a missing file; break
                        // then returns to the outer loop for the next entry.
                        listRef.remove(pair2);
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            // An InterruptedException from the sleep ends the worker unwrapped, without clearing
            // the worker field.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
