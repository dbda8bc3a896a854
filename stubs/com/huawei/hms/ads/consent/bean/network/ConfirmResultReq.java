package com.huawei.hms.ads.consent.bean.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.huawei.hms.ads.consent.bean.network.ConfirmResultReq from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public class ConfirmResultReq {
    private List<ApiStatisticsReq> caches = new ArrayList<>();

    public List<ApiStatisticsReq> getCaches() {
        return caches;
    }
}
