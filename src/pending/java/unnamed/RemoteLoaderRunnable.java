/*
 * Performs one load pass for the app id held in its public fields, all of which must be set before
 * run. Without uiEngine the pass always runs the loading calls. With uiEngine, a true result from
 * frequencyControl.a("engine", 360) skips the whole pass, and otherwise "engine" is passed to
 * frequencyControl.z after loading. A non-empty engine version is then sent as JSON under the name
 * "rptEngineInfo".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.analysis.h;
import com.huawei.openalliance.ad.ppskit.lg;
import com.huawei.openalliance.ad.ppskit.ng;
import com.huawei.openalliance.ad.ppskit.ny;
import com.huawei.openalliance.ad.ppskit.utils.f;
import com.huawei.openalliance.ad.ppskit.yx;

import org.json.JSONObject;

public final class RemoteLoaderRunnable implements Runnable {
    public Context context;
    public String appId;
    public lg frequencyControl;
    public boolean uiEngine;

    @Override
    public final void run() {
        // The check applies only in uiEngine mode, so a plain load never returns early here.
        if (uiEngine && frequencyControl.a("engine", 360)) {
            ny.b("RemoteLoaderRunnable", "within load uiEngine interval.");
            return;
        }
        ny.b("RemoteLoaderRunnable", "remote loader run.");
        h.a(context);

        yx.a(context, appId);

        f.w(context);
        if (uiEngine) {
            frequencyControl.z("engine");

            String uiEngineVer = yx.a();
            // A null or empty version ends the pass without a report, because TextUtils.isEmpty
            // treats both the same way.
            if (TextUtils.isEmpty(uiEngineVer)) {
                ny.b("RemoteLoaderRunnable", "engine ver is empty");
                return;
            }

            ny.b("RemoteLoaderRunnable", "report uiEngine info to persistent process, engineVer: %s", uiEngineVer);
            // Any Throwable from building or sending the report is logged only by its simple class
            // name, so run still returns normally.
            try {
                JSONObject reportEngineInfo = new JSONObject();
                reportEngineInfo.put("uiEngineVer", uiEngineVer);

                ng.b(context)
                        .a("rptEngineInfo", reportEngineInfo.toString(), null, null);
            } catch (Throwable t) {
                ny.c("RemoteLoaderRunnable", "reportEngineInfo ex: %s", t.getClass().getSimpleName());
            }
        }

    }
}
