package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class PruneWorkRunnable extends WorkPruner  {

    public final WorkManagerProvider workManagerImpl;

    public PruneWorkRunnable(WorkManagerProvider workManagerImpl) {
        this.workManagerImpl = workManagerImpl;
    }

    @Override
    public final void runInternal() {
        WorkManagerProvider workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        workDatabase.c();
        try {
            WorkSpecDaoImpl workSpecDao = (WorkSpecDaoImpl) workDatabase.n();
            ArrayList allIds = workSpecDao.getAllIds();
            int size = allIds.size();
            int i = 0;
            while (i < size) {
                Object id = allIds.get(i);
                i++;
                WorkPruner.pruneWorkSpec(workManagerImpl, (String) id);
            }
            workDatabase.h();
        } finally {
            workDatabase.f();
        }
    }
}
