package unnamed;

import kotlin.Unit;

import android.os.Process;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThreadPriorityTask implements Callback5 {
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
				switchingBranch = oldThreadPriority < 10;
				if (switchingBranch) {
					Process.setThreadPriority(10);
				}
				try {
					try {
						SnapshotCache cache = SnapshotCache.instance;
						SnapshotCache.purgeOrphans();
						Iterator it_ = CollectionUtils.toList((Iterable) treeIndex.index.entries()).iterator();
						while (it_.hasNext()) {
							CacheEntry entry = (CacheEntry) it_.next();
							if (entry.key.size != 0) {
								SnapshotCache sameCache = SnapshotCache.instance;
								if (SnapshotCache.openIndex(entry) == null) {
									SnapshotCache.writeSpool(entry, new ArgTask(treeIndex, entry, 23));
								}
							}
						}
					} catch (Exception e) {
						ClockCompanion companion = Clock.logger;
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
					TreeIndex.Query query = new TreeIndex.Query.Match(1, treeIndex, TreeIndex.class, "adultInHistory", "adultInHistory(Lstudio/daldefen/db/DbPayloadWatched\u0024WatchedRec;)Z", 0);
					if (Stats.instance.check(query)) {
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
