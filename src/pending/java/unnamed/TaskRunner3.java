/*
 * Runs one of three deferred jobs chosen by kind and casts payload to the type that job needs; a
 * payload of another type gives ClassCastException. Kind 0 reports a click statistic for an
 * OaidDataProvider. Kind 1 reposts work on a RequestTarget's dispatcher. Every other kind checks
 * whether a CastRemoteDisplayLocalService was started.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.opendevice.open.OaidDataProvider;

public final class TaskRunner3 implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunner3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                OaidDataProvider provider = (OaidDataProvider) payload;
                try {
                    // The request carries "clickHmsNext", "ppskit", the current time and
                    // PackageInfoUtil.getInfo(provider.c); it is serialized with cc.b and sent
                    // through a vr built on provider.c.
                    ApiStatisticsReq req = new ApiStatisticsReq();
                    req.b("clickHmsNext");
                    req.a("ppskit");
                    req.a(System.currentTimeMillis());
                    req.e(PackageInfoUtil.getInfo(provider.c));
                    com.huawei.openalliance.ad.ppskit.xt xt1 = new com.huawei.openalliance.ad.ppskit.vr(provider.c);
                    xt1.a(4, com.huawei.openalliance.ad.ppskit.utils.cc.b(req));
                    xt1.b();
                } catch (RuntimeException e) {
                    com.huawei.openalliance.ad.ppskit.ny.c("OaidDataProvider", "reportClickHmsNext RuntimeException");
                } catch (Exception e2) {
                    com.huawei.openalliance.ad.ppskit.ny.d("OaidDataProvider", "reportClickHmsNext meets exception");
                }
                break;
            case 1:
                RequestTarget requestTarget = (RequestTarget) payload;
                // Posts a TaggedHolder with tag 9 wrapping the same target, so that work runs
                // later on that dispatcher rather than inside this run.
                requestTarget.dispatcher.post(new TaggedHolder(9, requestTarget));
                break;
            default:
                CastRemoteDisplayLocalService castRemoteDisplayLocalService = (CastRemoteDisplayLocalService) payload;
                boolean local = castRemoteDisplayLocalService.b;
                // 59 is only the StringBuilder's starting capacity; the message text is the same
                // whatever its length.
                castRemoteDisplayLocalService.a(new StringBuilder(59).append("onCreate after delay. The local service been started: ").append(local).toString());
                // If flag b is still false after the delay, the failure is logged with the
                // instance and the service stops itself.
                if (!castRemoteDisplayLocalService.b) {
                    LogHelper logHelper = CastRemoteDisplayLocalService.e;
                    Object[] args = {castRemoteDisplayLocalService, "The local service has not been been started, stopping it"};
                    Log.e(logHelper.tag, logHelper.format("[Instance: %s] %s", args));
                    castRemoteDisplayLocalService.stopSelf();
                }
                break;
        }
    }
}
