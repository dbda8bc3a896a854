package com.huawei.openalliance.ad.ppskit;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.EngineUtil from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use.
 */
public interface EngineUtil {
    void downloadEngine(String adList, Object callback);
}
