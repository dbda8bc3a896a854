package com.huawei.hms.ads.consent.bean;

import java.util.List;

/**
 * Stand-in for com.huawei.hms.ads.consent.bean.ConsentSyncReq from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public class ConsentSyncReq {
    private List<String> servicePartnerIds;
    private int consentStatus;
    private String pkgName;
    private Long timestamp;

    public ConsentSyncReq(List<String> servicePartnerIds, int consentStatus, String pkgName) {
        this.servicePartnerIds = servicePartnerIds;
        this.consentStatus = consentStatus;
        this.pkgName = pkgName;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
