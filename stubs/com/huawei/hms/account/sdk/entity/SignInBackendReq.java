package com.huawei.hms.account.sdk.entity;

/**
 * Stand-in for com.huawei.hms.account.sdk.entity.SignInBackendReq of the Huawei HMS account SDK,
 * which is not served: the app id, package and options of a backend sign-in.
 */
public class SignInBackendReq {
    public final String appId;
    public final String packageName;
    public final SignInOptions options;

    public SignInBackendReq(String appId, String packageName, SignInOptions options) {
        this.appId = appId;
        this.packageName = packageName;
        this.options = options;
    }
}
