/*
 * Prunes every unfinished work item registered with the given WorkManagerImpl, inside one
 * WorkDatabase transaction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;

public final class PruneWorkRunnable extends WorkPruner  {

    public final WorkManagerImpl workManagerImpl;

    public PruneWorkRunnable(WorkManagerImpl workManagerImpl) {
        this.workManagerImpl = workManagerImpl;
    }

    @Override
    public final void runInternal() {
        WorkManagerImpl workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            // The ids are read inside the transaction, so the list and the pruning see the same
            // database state.
            List allIds = workSpecDao.getAllUnfinishedWork();
            int size = allIds.size();
            int i = 0;
            while (i < size) {
                Object id = allIds.get(i);
                i++;
                WorkPruner.pruneWorkSpec(workManagerImpl, (String) id);
            }
            // Success is marked only after every id has been pruned. If any pruneWorkSpec call
            // throws, endTransaction in the finally block rolls back all of the pruning.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
