/*
 * Runs one of two maintenance jobs, chosen by kind, with the calling thread temporarily moved to
 * background priority. Kind 0 sweeps snapshot storage and flushes each non-empty snapshot that has
 * no open index. Any other kind removes cached watched entries that match a predicate and requests
 * a category rebuild when something was removed. Both paths return Unit and restore the previous
 * priority in finally.
 */
package unnamed;

import kotlin.Unit;

import android.os.Process;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThreadPriorityTask implements Function0 {
	/**
	 * Zero selects the snapshot sweep; every other value selects the watched-entry purge.
	 */
	public final int kind;
	public final TreeIndex treeIndex;

	public ThreadPriorityTask(TreeIndex treeIndex, int i) {
		this.kind = i;
		this.treeIndex = treeIndex;
	}

	@Override
	public final Object invoke() {
		int switchingField = this.kind;
		boolean switchingBranch = true;
		switch (switchingField) {
			case 0: {
				TreeIndex treeIndex = this.treeIndex;
				// Run at background priority and restore the previous priority afterwards
				int oldThreadPriority = Process.getThreadPriority(Process.myTid());
				// On Android a larger value means a lower priority, so a thread already at 10 or
				// lower priority is left as it is and is not restored later.
				switchingBranch = oldThreadPriority < 10;
				if (switchingBranch) {
					Process.setThreadPriority(10);
				}
				try {
					try {
						SnapshotCache cache = SnapshotCache.instance;
						SnapshotCache.sweepStorage();
						Iterator it_ = CollectionUtils.toList((Iterable) treeIndex.context.snapshot()).iterator();
						while (it_.hasNext()) {
							CatalogTreeSnapshot entry = (CatalogTreeSnapshot) it_.next();
							// Snapshots without nodes are skipped, and a flush is issued only when
							// openIndex returns null for the entry.
							if (entry.nodes.size() != 0) {
								SnapshotCache sameCache = SnapshotCache.instance;
								if (SnapshotCache.openIndex(entry) == null) {
									SnapshotCache.flush(entry, new ArgTask(treeIndex, entry, 23));
								}
							}
						}
					} catch (Exception e) {
						// Any exception is logged and swallowed, so the task still returns Unit
						// and the finally block still restores the priority.
						Logger5 companion = Clock.logger;
						Clock.log(e, null);
					}
					Unit unit = Unit.INSTANCE;
					return Unit.INSTANCE;
				} finally {
					if (switchingBranch) {
						Process.setThreadPriority(oldThreadPriority);
					}
				}
			}
			default: {
				TreeIndex treeIndex = this.treeIndex;
				int oldThreadPriority = Process.getThreadPriority(Process.myTid());
				switchingBranch = oldThreadPriority < 10;
				if (switchingBranch) {
					Process.setThreadPriority(10);
				}
				try {
					TreeIndex.AdultInHistoryRef query = new TreeIndex.AdultInHistoryRef(1, treeIndex, TreeIndex.class, "adultInHistory", "adultInHistory(Lstudio/daldefen/db/DbPayloadWatched\u0024WatchedRec;)Z", 0);
					// The rebuild is requested only if removeIf actually removed at least one
					// entry.
					if (WatchedMarks.app.entryCache.removeIf(query)) {
						CopyOnWriteArrayList copyOnWriteArrayList = CategoryManager.providers;
						CategoryManager.requestRebuildWithFlags(3, false);
					}
					Unit unit = Unit.INSTANCE;
					return Unit.INSTANCE;
				} finally {
					if (switchingBranch) {
						Process.setThreadPriority(oldThreadPriority);
					}
				}
			}
		}
	}
}
