package com.huawei.hms.ads.consent;

import org.json.JSONObject;

/**
 * Stand-in for com.huawei.hms.ads.consent.ApiStatisticsHandler from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public interface ApiStatisticsHandler {
    void reportSetUnderAge(int result, int resultCode, JSONObject jsonObject);

    void reportConsentUpdate(int result, int resultCode, JSONObject jsonObject, boolean needConsent);

    void reportConsentStatus(int result, int resultCode, JSONObject jsonObject, boolean needConsent);
}
