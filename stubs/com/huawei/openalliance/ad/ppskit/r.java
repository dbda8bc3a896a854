package com.huawei.openalliance.ad.ppskit;

import android.content.Context;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.r from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. Its c() tells whether the SDK's
 * configuration places the device in China; with no SDK configuration here it never does.
 */
public final class r {
    private static final r INSTANCE = new r();

    private r() {
    }

    public static r a(Context context) {
        return INSTANCE;
    }

    /** Whether the device counts as being in China: no SDK configuration here, so false. */
    public boolean c() {
        return false;
    }
}
