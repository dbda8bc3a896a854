package unnamed;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkScheduler {
    public static final int schedulerId;
    static {
        schedulerId = 0;
        Logger3.makeTag("Schedulers");
    }

    public static void scheduleWork(androidx.work.a appConfig, WorkDatabase db, List<SessionCallbacks> schedulers) {
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao dao = db.n();
        db.c();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allExecutingWork;
        try {
            int i = Build.VERSION.SDK_INT;
            int batchMax = appConfig.h;
            boolean isSdk23 = i == 23;
            // API 23 gets only half of the configured limit
            int batchLimit = isSdk23 ? batchMax / 2 : batchMax;
            WorkSpecDaoImpl daoImpl = (WorkSpecDaoImpl) dao;
            eligibleWorkSpecs = daoImpl.getEligibleWork(batchLimit);
            allExecutingWork = daoImpl.getAllEligibleWork();
            if (eligibleWorkSpecs.size() > 0) {
                long now = System.currentTimeMillis();
                for (WorkSpec spec : eligibleWorkSpecs) {
                    daoImpl.markScheduled(now, spec.id);
                }
            }
            db.h();
        } finally {
            db.f();
        }
        if (eligibleWorkSpecs.size() > 0) {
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
                if (!scheduler.isConnected()) {
                    scheduler.addMediaItems(specArray2);
                }
            }
        }
    }
}
