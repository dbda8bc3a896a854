package com.huawei.hms.ads.consent;

/**
 * Stand-in for com.huawei.hms.ads.consent.ConsentResultHandler from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public interface ConsentResultHandler {
    void resendCachedConfirm();

    void reportConsentToKit(boolean consented);
}
