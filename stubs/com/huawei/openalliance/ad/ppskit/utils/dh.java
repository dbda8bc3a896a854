package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.dh from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. The SDK's settings store; here it keeps the
 * remembered country code for the run.
 */
public final class dh {
    private static final dh INSTANCE = new dh();

    private volatile String countryCode;

    private dh() {
    }

    public static dh a(Context context) {
        return INSTANCE;
    }

    /** The remembered country code, or null. */
    public String p() {
        return this.countryCode;
    }

    /** Remembers the country code. */
    public void l(String countryCode) {
        this.countryCode = countryCode;
    }
}
