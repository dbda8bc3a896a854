/*
 * Walks a remote folder tree in parallel: each task lists one path, queues a new task on the
 * executor for each subfolder, and adds accepted files to the shared results list. All tasks share
 * results, errorHolder, pendingCount and doneLatch. pendingCount counts tasks not yet finished,
 * and the task that brings it to zero releases the latch, so a waiter can then read results. The
 * first task must already be counted in pendingCount, or the count would drop below zero and the
 * latch would never open.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileScanTask implements Runnable {
    public final RemoteStorage source;
    public final String path;
    public final int depth;
    public final ArrayList results;
    public final ChannelInfo errorHolder;
    public final AtomicInteger pendingCount;
    public final CountDownLatch doneLatch;
    public final ExecutorService executor;

    public FileScanTask(
            RemoteStorage source,
            String path,
            int depth,
            ArrayList results,
            ChannelInfo errorHolder,
            AtomicInteger pendingCount,
            CountDownLatch doneLatch,
            ExecutorService executor
    ) {
        this.source = source;
        this.path = path;
        this.depth = depth;
        this.results = results;
        this.errorHolder = errorHolder;
        this.pendingCount = pendingCount;
        this.doneLatch = doneLatch;
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            List<ResourceMetadata> entries = this.source.listEntries(this.path);

            for (ResourceMetadata rr : entries) {
                Set<String> excludedNames = FolderScanner.excludedNames;
                if (!ScanFilter.isExcluded(rr.name)) {
                    // The root path is the empty string, so children of the root get no leading
                    // slash, e.g. "a" and then "a/b".
                    String childPath = this.path.length() == 0 ? rr.name : this.path + "/" + rr.name;

                    if (rr.directory) {
                        // Subfolders are followed only while depth is below 8, so tasks at depth 8
                        // still list files but queue nothing.
                        if (this.depth < 8) {
                            boolean atLimit;
                            synchronized (this.results) {
                                // Once 200000 results are stored, no more subfolders are queued,
                                // though tasks already running keep adding files.
                                atLimit = this.results.size() >= 200000;
                            }
                            if (!atLimit) {
                                // Counted before the task is queued, so pendingCount cannot reach
                                // zero while the child is still waiting to run.
                                this.pendingCount.incrementAndGet();
                                int nextDepth = this.depth + 1;
                                this.executor.execute(new FileScanTask(this.source, childPath, nextDepth, this.results, this.errorHolder, this.pendingCount, this.doneLatch, this.executor));
                            }
                        }
                    } else if (ScanFilter.isAccepted(rr.name)) {
                        synchronized (this.results) {
                            this.results.add(new ScanResult(childPath, rr.size, rr.modified));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only a failure on the root listing is kept; a failure in a subfolder just ends that
            // branch.
            if (this.path.length() == 0) {
                this.errorHolder.value = e;
            }
            Logger5 logger = Clock.logger;
        } finally {
            // Runs after success or failure, so every task counts itself down exactly once.
            if (this.pendingCount.decrementAndGet() == 0) {
                this.doneLatch.countDown();
            }
        }
    }
}
