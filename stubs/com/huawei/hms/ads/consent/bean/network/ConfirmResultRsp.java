package com.huawei.hms.ads.consent.bean.network;

/**
 * Stand-in for com.huawei.hms.ads.consent.bean.network.ConfirmResultRsp from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public class ConfirmResultRsp {
}
