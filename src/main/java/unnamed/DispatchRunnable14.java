/*
 * Runs one of four actions on a stored target, chosen by the kind code given at construction. The
 * target is cast to the type that code expects, so a mismatched pair fails with ClassCastException
 * when run.
 */
package unnamed;

import android.util.Pair;

import com.huawei.openalliance.ad.ppskit.abd;
import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.opendevice.open.BaseSettingActivity;
import com.huawei.opendevice.open.BaseWebActivity;
import com.huawei.opendevice.open.OAIDSettingActivity;

public final class DispatchRunnable14 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable14(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BaseWebActivity) target).b();
                return;
            // Builds a statistics request with a fixed name, a fixed source and the current time.
            // It adds the first string of the pair when one comes back and hands the request to
            // e0. Any throwable is logged and dropped, so reporting never breaks the caller.
            case 1: {
                BaseSettingActivity activity = (OAIDSettingActivity) target;
                try {
                    ApiStatisticsReq req = new ApiStatisticsReq();
                    req.b("openOaidSettings");
                    req.a("ppskit");
                    req.a(System.currentTimeMillis());
                    Pair pair = abd.a().a(activity, "");
                    if (pair != null) {
                        req.e((String) pair.first);
                    }
                    activity.e0.a(5, req);
                    activity.e0.a();
                } catch (Throwable e) {
                    com.huawei.openalliance.ad.ppskit.ny.d("OAIDSettingActivity",
                            "reportOpenOaidSettings meets exception");
                }
                return;
            }
            case 2:
                ((QueuedAction) target).perform();
                return;
            // Any kind other than 0, 1 or 2 falls here.
            default:
                ((StatefulTask) target).refresh(false);
                return;
        }
    }

}
