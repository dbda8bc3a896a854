package com.huawei.openalliance.ad.ppskit;

import android.content.Context;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.RemoteViewCreatorLoader from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use. The remote UI engine is part of the HMS service, which is not here, so there is no engine.
 */
public final class RemoteViewCreatorLoader {
    private RemoteViewCreatorLoader() {
    }

    public static void init(Context context, String packageName) {
    }

    public static EngineUtil getEngineUtil() {
        return null;
    }
}
