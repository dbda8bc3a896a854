/*
 * Contract for syncing a consent status and its ad providers, with the result delivered to a
 * ConsentSyncCallback.
 */
package com.huawei.hms.ads.consent;

import com.huawei.hms.ads.consent.bean.AdProvider;

import java.util.List;

public interface ConsentStatusHandler {
    void syncConsentStatus(int consentStatus, List<AdProvider> adProviders, ConsentSyncCallback callback);
}
