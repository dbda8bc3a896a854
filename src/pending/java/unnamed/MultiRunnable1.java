/*
 * Runnable whose kind selects one of three jobs on its target: invoking a Function0, running a
 * sequence of ppskit helper calls for a PpsCoreService, or loading and reporting an analytics
 * session before finishing the task.
 */
package unnamed;

import android.content.Context;

import com.huawei.android.hms.ppskit.PpsCoreService;
import com.huawei.openalliance.ad.ppskit.aay;

public final class MultiRunnable1 implements Runnable {
    public final int kind;
    public final Object target;

    public MultiRunnable1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                // The service serves as the Context whose application context and package name the
                // helpers receive.
                Context context = (PpsCoreService) this.target;
                com.huawei.openalliance.ad.ppskit.qm.a(context.getApplicationContext()).a(context.getPackageName());
                com.huawei.openalliance.ad.ppskit.utils.dz.a(context);
                com.huawei.openalliance.ad.ppskit.utils.dh.a(context).b();
                Context appContext = context.getApplicationContext();
                // aay.c runs only when bg.b returns false for the application context; the calls
                // after it run either way.
                if (!com.huawei.openalliance.ad.ppskit.utils.bg.b(appContext)) {
                    aay.c(appContext);
                }
                com.huawei.openalliance.ad.ppskit.oy.a(context);
                return;
            default:
                AnalyticsTask task = (AnalyticsTask)this.target;
                AnalyticsSession session = task.session;
                // A null session skips the load and the report, but finish still runs.
                if (session != null) {
                    AnalyticsResult result = (AnalyticsResult) task.repository.load(session).await();
                    // The loaded result is reported with code 223 before the task is finished.
                    task.reporter.report(result, 223);
                }
                task.finish();
        }
    }
}
