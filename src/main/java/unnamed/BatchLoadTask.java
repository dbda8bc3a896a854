/*
 * Runs one batch of track loading behind a gate: if the predicate holds, it starts a ProgramScan
 * with a TaskContext that shares the caller's flags, id list, seen set and listener, collects
 * results into a synchronized list, and then hands each collected MediaTrack2 to
 * Analytics3.handleTrack. The two BooleanHolder flags are shared state: the delivery loop stops as
 * soon as both are set. The predicate is checked twice, before the scan and again before delivery.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchLoadTask implements Function0 {
    public final Function0 predicate;
    public final boolean sequential;
    public final FilteredIndex taskList;
    public final boolean failFast;
    public final BooleanHolder hasResult;
    public final BooleanHolder hasResolution;
    public final List pendingIds;
    public final HashSet seen;
    public final Function1 listener;

    public BatchLoadTask(Function0 predicate, boolean sequential, FilteredIndex taskList, boolean failFast,
                         BooleanHolder hasResult, BooleanHolder hasResolution, List pendingIds,
                         HashSet seen, Function1 listener) {
        this.predicate = predicate;
        this.sequential = sequential;
        this.taskList = taskList;
        this.failFast = failFast;
        this.hasResult = hasResult;
        this.hasResolution = hasResolution;
        this.pendingIds = pendingIds;
        this.seen = seen;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        Function0 predicate = this.predicate;
        boolean isSync = this.sequential;
        FilteredIndex taskList = this.taskList;
        boolean failFast = this.failFast;
        BooleanHolder hasResult = this.hasResult;
        BooleanHolder hasResolution = this.hasResolution;
        List pendingIds = this.pendingIds;
        HashSet seen = this.seen;
        Function1 listener = this.listener;

        // The gate is read before any work, so a false predicate returns Unit without launching a
        // scan or touching the shared holders.
        if (!((Boolean) predicate.invoke()).booleanValue()) {
            return Unit.INSTANCE;
        }

        Logger5 logger = Clock.logger;
        // The deadline is wall-clock time shifted by Clock.offset, the same adjusted clock the
        // staleness test below uses, and it reaches the scan only through the TaskContext.
        long deadline = System.currentTimeMillis() + Clock.offset;
        SynchronizedArrayList results = new SynchronizedArrayList();
        AtomicInteger completed = new AtomicInteger();

        // A ProgressListener is passed only when there is a task list and failFast is off; in
        // every other case the progress slot is null.
        ProgramScan.launch(new TaskHandler(taskList, failFast, isSync), isSync,
                (taskList == null || failFast) ? null : new ProgressListener(15, taskList),
                new TaskContext(predicate, hasResult, hasResolution, completed, taskList, deadline,
                        pendingIds, failFast, seen, results, listener), 5);

        // Re-checking the gate means a predicate that turned false while the scan ran drops every
        // collected track undelivered.
        if (((Boolean) predicate.invoke()).booleanValue()) {
            SnapshotIterator cursor = (SnapshotIterator) results.iterator();
            while (cursor.hasNext()) {
                MediaTrack2 track = (MediaTrack2) cursor.next();
                // Both holders are also handed to handleTrack, so once a delivered track has set
                // both, the remaining results are skipped.
                if (hasResult.value && hasResolution.value) {
                    break;
                }
                EpgProgram info = track.info;
                long expiry = info.endTime;
                Logger5 logger2 = Clock.logger;
                // True when the program's end time lies after the adjusted now; an endTime 1000 ms
                // past now plus offset gives true, one already passed gives false.
                boolean stale = expiry > System.currentTimeMillis() + Clock.offset;
                Analytics3.handleTrack(hasResolution, hasResult, listener, track, stale);
            }
        }

        Logger5 logger3 = Clock.logger;
        return Unit.INSTANCE;
    }
}
