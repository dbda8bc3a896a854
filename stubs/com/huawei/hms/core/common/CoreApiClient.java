package com.huawei.hms.core.common;

import android.content.Context;

/**
 * Stand-in for com.huawei.hms.core.common.CoreApiClient of the Huawei HMS core, which is not
 * served: there is no HMS core, so it has no context, app id or package.
 */
public final class CoreApiClient {
    private static final CoreApiClient INSTANCE = new CoreApiClient();

    private CoreApiClient() {
    }

    public static CoreApiClient getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return null;
    }

    public String getAppID() {
        return null;
    }

    public String getPackageName() {
        return null;
    }
}
