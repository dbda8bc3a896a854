/*
 * Asks the engine utility to download the UI engine for an ad list string. PreloadViewService
 * submits it through AsyncExec, and any failure is only logged.
 */
package com.huawei.openalliance.ad.ppskit.template;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.AdLogger;
import com.huawei.openalliance.ad.ppskit.EngineUtil;
import com.huawei.openalliance.ad.ppskit.utils.ObjectUtils;
import com.huawei.openalliance.ad.ppskit.RemoteViewCreatorLoader;

class PreloadTask implements Runnable {

    private Context context;

    private String adList;

    public PreloadTask(Context context, String adList) {
        // Keeps the application context instead of the caller's context.
        this.context = context.getApplicationContext();
        this.adList = adList;
    }

    @Override
    public void run() {
        // A null or empty list returns before the loader is initialized.
        if (TextUtils.isEmpty(adList)) {
            return;
        }
        // Initializes the loader with this package before the engine utility is fetched from it.
        RemoteViewCreatorLoader.init(context, context.getPackageName());
        EngineUtil engineUtil = RemoteViewCreatorLoader.getEngineUtil();
        if (ObjectUtils.isNull(engineUtil)) {
            AdLogger.warn("PreloadViewService",
                    "not support engine down or engineUtil is null");
            return;
        }
        AdLogger.info("PreloadViewService", "trigger ui engine download.");
        try {
            engineUtil.downloadEngine(adList, null);
        } catch (Throwable throwable) {
            AdLogger.warn("PreloadViewService",
                    "trigger engine download ex: %s",
                    throwable.getClass().getSimpleName());
        }
    }
}
