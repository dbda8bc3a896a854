package com.huawei.hms.account.sdk.callback;

/**
 * Stand-in for com.huawei.hms.account.sdk.callback.CloudAccountInnerCallback of the Huawei HMS
 * account SDK, which is not served: the type of the callback the project hands to the SDK. The
 * stand-in SDK never calls it.
 */
public interface CloudAccountInnerCallback<T> {
}
