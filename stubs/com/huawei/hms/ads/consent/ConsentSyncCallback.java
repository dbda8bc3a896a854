package com.huawei.hms.ads.consent;

import com.huawei.hms.ads.consent.bean.ConsentSyncRsp;

/**
 * Stand-in for com.huawei.hms.ads.consent.ConsentSyncCallback from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public interface ConsentSyncCallback {
    void onSyncResult(ConsentSyncRsp rsp);
}
