package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ao from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use (TrackingPreferences reads its preferences through e).
 */
public final class ao {
    private ao() {
    }

    /** The context the SDK keeps its preferences under; which storage the SDK chose is lost, so it is the given one. */
    public static Context e(Context context) {
        return context;
    }
}
