package com.huawei.openalliance.ad.ppskit;

import android.content.Context;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.s from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. The SDK's server router (GRS); no router service is
 * behind it, so no server address is found.
 */
public final class s {
    private static final s INSTANCE = new s();

    private s() {
    }

    public static s a(Context context) {
        return INSTANCE;
    }

    /** The address of serverKey for the app, site and country: none here (""). */
    public String a(Context context, String appName, String serverName, String country, String serverKey) {
        return "";
    }
}
