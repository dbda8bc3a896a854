package com.huawei.hms.ads.consent.bean;

/**
 * Stand-in for com.huawei.hms.ads.consent.bean.AdProvider from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public class AdProvider {
    private String id;

    public String getId() {
        return id;
    }
}
