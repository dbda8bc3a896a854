/*
 * Hands out integer ids kept as long preferences in WorkManager's WorkDatabase. incrementAndGetId
 * reads and advances a counter inside one transaction. nextJobSchedulerId holds the class lock
 * around that call and resets the counter when the id falls outside 0 to maxJobSchedulerId.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public final class JobIdAllocator {
    public final WorkDatabase database;

    public JobIdAllocator(WorkDatabase workDatabase) {
        this.database = workDatabase;
    }

    public final int incrementAndGetId(String name) {
        WorkDatabase workDatabase = this.database;
        workDatabase.beginTransaction();
        try {
            Long value = workDatabase.preferenceDao().getLongValue(name);
            int id = 0;
            // A missing preference counts as 0. At Integer.MAX_VALUE the stored value wraps to 0
            // instead of overflowing.
            int id2 = value != null ? value.intValue() : 0;
            if (id2 != Integer.MAX_VALUE) {
                id = id2 + 1;
            }
            workDatabase.preferenceDao().insertPreference(new Preference(name, id));
            workDatabase.setTransactionSuccessful();
            // Returns the value read before the increment: a stored 5 returns 5 and stores 6.
            return id2;
        } finally {
            workDatabase.endTransaction();
        }
    }

    public final int nextJobSchedulerId(int maxJobSchedulerId) {
        int nextJobSchedulerIdInternal;
        synchronized (JobIdAllocator.class) {
            nextJobSchedulerIdInternal = incrementAndGetId("next_job_scheduler_id");
            // Out of range: store 1 and return 0, so the next call gets 1. Example: max 10 with 11
            // stored returns 0.
            if (nextJobSchedulerIdInternal < 0 || nextJobSchedulerIdInternal > maxJobSchedulerId) {
                this.database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
                return 0;
            }
        }
        return nextJobSchedulerIdInternal;
    }

}
