package com.huawei.hms.account.sdk.internal;

import android.content.Context;

import com.huawei.hms.account.sdk.AccountKitInnerApi;

/**
 * Stand-in for the Huawei HMS account SDK's api lookup, which is not served: it hands out the
 * stand-in api, behind which no sign-in service is.
 */
public final class AccountKitInnerApiHelper {
    private AccountKitInnerApiHelper() {
    }

    public static AccountKitInnerApi getApi(Context context, String callerName) {
        return new AccountKitInnerApi();
    }
}
