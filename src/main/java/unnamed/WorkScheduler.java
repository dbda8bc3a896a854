/*
 * Hands eligible WorkManager work specs to a list of schedulers. Inside one database transaction
 * it fetches up to a batch limit of eligible specs, stamps each as scheduled with the current
 * time, and fetches up to MAX_GREEDY_SCHEDULER_LIMIT specs from
 * getAllEligibleWorkSpecsForScheduling. Only after the transaction ends are schedulers called:
 * connected ones get the first batch and those not connected get the second.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.Scheduler;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkScheduler {
    public static final int schedulerId;
    static {
        schedulerId = 0;
        Logger3.makeTag("Schedulers");
    }

    public static void scheduleWork(androidx.work.Configuration appConfig, WorkDatabase db, List<SessionCallbacks> schedulers) {
        // With no schedulers nothing is read or marked scheduled, so work stays eligible for a
        // later call.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao dao = db.workSpecDao();
        db.beginTransaction();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allExecutingWork;
        try {
            int i = Build.VERSION.SDK_INT;
            int batchMax = appConfig.getMaxSchedulerLimit();
            boolean isSdk23 = i == 23;
            // API 23 gets only half of the configured limit
            int batchLimit = isSdk23 ? batchMax / 2 : batchMax;
            WorkSpecDao daoImpl = dao;
            // With a configured limit of 20 this asks for 20 specs, or 10 on API 23; integer
            // division turns 21 into 10.
            eligibleWorkSpecs = daoImpl.getEligibleWorkForScheduling(batchLimit);
            allExecutingWork = daoImpl.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
            if (eligibleWorkSpecs.size() > 0) {
                long now = System.currentTimeMillis();
                for (WorkSpec spec : eligibleWorkSpecs) {
                    // All specs share one timestamp, and the marks are part of the transaction, so
                    // a failure before it is marked successful leaves none of them recorded.
                    daoImpl.markWorkSpecScheduled(spec.id, now);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction; an exception still propagates, so no scheduler is
            // called after a failed read.
            db.endTransaction();
        }
        if (eligibleWorkSpecs.size() > 0) {
            // Copied to an array once and shared by every connected scheduler.
            WorkSpec[] specArray = (WorkSpec[]) eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
            for (SessionCallbacks scheduler : schedulers) {
                if (scheduler.isConnected()) {
                    scheduler.addMediaItems(specArray);
                }
            }
        }
        if (allExecutingWork.size() > 0) {
            WorkSpec[] specArray2 = (WorkSpec[]) allExecutingWork.toArray(new WorkSpec[allExecutingWork.size()]);
            for (SessionCallbacks scheduler : schedulers) {
                // Each scheduler's connection state is checked again here, separately from the
                // first loop.
                if (!scheduler.isConnected()) {
                    scheduler.addMediaItems(specArray2);
                }
            }
        }
    }
}
