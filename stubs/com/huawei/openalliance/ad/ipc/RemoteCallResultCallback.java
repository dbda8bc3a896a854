package com.huawei.openalliance.ad.ipc;

/**
 * Stand-in for com.huawei.openalliance.ad.ipc.RemoteCallResultCallback from the Huawei HMS ads
 * SDK, which is not served: only what the project's copies of that SDK use.
 */
public interface RemoteCallResultCallback<T> {
    void onRemoteCallResult(String methodName, CallResult<T> callResult);
}
