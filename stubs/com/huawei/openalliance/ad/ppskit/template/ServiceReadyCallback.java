package com.huawei.openalliance.ad.ppskit.template;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.template.ServiceReadyCallback from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use.
 */
public interface ServiceReadyCallback {
    void onServiceReady();

    void onServiceFailed();
}
