package com.huawei.hms.ads.consent.constant;

/**
 * Stand-in for com.huawei.hms.ads.consent.constant.ConsentStatus from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public enum ConsentStatus {
    PERSONALIZED(0),
    NON_PERSONALIZED(1),
    UNKNOWN(2);

    private final int value;

    ConsentStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
