package com.huawei.openalliance.ad.ipc;

/**
 * Stand-in for com.huawei.openalliance.ad.ipc.CallResult from the Huawei HMS ads SDK, which is not
 * served: only what the project's copies of that SDK use.
 */
public class CallResult<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
