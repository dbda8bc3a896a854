package unnamed;

import android.app.job.JobParameters;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.huawei.opendevice.open.AboutOaidActivity;
import com.huawei.opendevice.open.BaseWebActivity;

/**
 * Runs one of three actions chosen by kind. The types of argument and target depend on kind.
 */
public final class TaskRunnable4 implements Runnable {

    public final int kind;
    public final Object argument;
    public final Object target;

    public TaskRunnable4(ContextWrapper context, Object argument, int kind) {
        this.kind = kind;
        this.target = context;
        this.argument = argument;
    }

    /**
     * Kind 2 replays the host's lifecycle onto the callback.
     */
    public TaskRunnable4(LifecycleHost lifecycleHost, LifecycleCallback lifecycleCallback) {
        this.kind = 2;
        this.argument = lifecycleHost;
        this.target = lifecycleCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((JobInfoSchedulerService) obj2).jobFinished((JobParameters) obj, false);
                return;
            case 1:
                AboutOaidActivity aboutOaidActivity = (AboutOaidActivity) obj2;
                boolean isChina = com.huawei.openalliance.ad.ppskit.r.a(aboutOaidActivity).c();
                com.huawei.openalliance.ad.ppskit.ny.b("PrivacyUrlUtil", "config aboutOaid url, isChina: %s", Boolean.valueOf(isChina));
                String countryCode = PrivacyUrlUtil.resolveCountryCode(aboutOaidActivity, isChina);
                PrivacyRequest urlParams = PrivacyUrlUtil.createUrlParams(countryCode);
                String oaidPath = com.huawei.openalliance.ad.ppskit.utils.ec.a(aboutOaidActivity, "hiad_oaidPath") + "COMMON";
                String url = Strings.concat(PrivacyUrlUtil.getLocalH5ServerUrl(aboutOaidActivity, countryCode), oaidPath);
                String h5BaseUrl = PrivacyUrlUtil.getH5BaseUrl(aboutOaidActivity, countryCode);
                // The local H5 server URL is kept unless the base URL lookup returns a non-empty
                // value.
                if (TextUtils.isEmpty(h5BaseUrl)) {
                    com.huawei.openalliance.ad.ppskit.ny.b("PrivacyUrlUtil", "configAboutOaidUrl grs url return null or empty, use local defalut url.");
                } else {
                    url = Strings.concat(h5BaseUrl, oaidPath);
                }
                PrivacyUrlUtil.fillUrlParams(aboutOaidActivity, urlParams, "20201031");
                PrivacyUrlUtil.openStatement(PrivacyUrlUtil.buildUrlWithParams(url, urlParams), (BaseWebActivity) obj, urlParams);
                return;
            // Every kind other than 0 and 1 lands here and casts to the lifecycle types.
            default:
                LifecycleCallback lifecycleCallback = (LifecycleCallback) obj2;
                LifecycleHost lifecycleHost = (LifecycleHost) obj;
                // Replays the callbacks in order up to the host's state: above 0 onCreate, 2
                // onStart, 3 onResume, 4 onStop, 5 onDestroy.
                if (lifecycleHost.state > 0) {
                    Bundle bundle;
                    Bundle bundle2 = lifecycleHost.savedState;
                    // The callback gets its bundle saved under "TaskOnStopCallback", or null when
                    // the host saved nothing.
                    if (bundle2 != null) {
                        bundle = bundle2.getBundle("TaskOnStopCallback");
                    } else {
                        bundle = null;
                    }
                    lifecycleCallback.onCreate(bundle);
                }
                if (lifecycleHost.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (lifecycleHost.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (lifecycleHost.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (lifecycleHost.state >= 5) {
                    lifecycleCallback.onDestroy();
                    return;
                }
                return;
        }
    }
}
