package com.huawei.hms.account.sdk;

import com.huawei.hms.account.sdk.callback.CloudAccountInnerCallback;
import com.huawei.hms.account.sdk.entity.SignInBackendReq;

/**
 * Stand-in for com.huawei.hms.account.sdk.AccountKitInnerApi of the Huawei HMS account SDK, which
 * is not served: no sign-in service is behind it, so a backend sign-in does nothing and the
 * callback is never called.
 */
public class AccountKitInnerApi {
    public void signInBackend(SignInBackendReq request, CloudAccountInnerCallback<?> callback) {
    }
}
