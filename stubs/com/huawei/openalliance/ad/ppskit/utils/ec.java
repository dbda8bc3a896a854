package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ec from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. The SDK's local server table is not here, so no
 * server address or path is known.
 */
public final class ec {
    private ec() {
    }

    /** The suffix of the SDK's server keys for this device: none here. */
    public static String a(Context context) {
        return "";
    }

    /** The local server address or path stored under key: none here. */
    public static String a(Context context, String key) {
        return "";
    }
}
