package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;

import java.util.List;

/** Stand-in for com.huawei.openalliance.ad.ppskit.handlers.AuthDataHandler from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. The HMS service is not here, so no package has a list of authorised fields. */
public final class AuthDataHandler {
    private static final AuthDataHandler INSTANCE = new AuthDataHandler();

    public static AuthDataHandler getInstance(Context context) {
        return INSTANCE;
    }

    public List<String> getAuthDataFields(String packageName) {
        return null;
    }
}
