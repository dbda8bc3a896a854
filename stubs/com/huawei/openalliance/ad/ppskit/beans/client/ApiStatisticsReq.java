package com.huawei.openalliance.ad.ppskit.beans.client;

/**
 * Stand-in for the Huawei ads SDK's API statistics record, which is not served: it keeps what is
 * set on it (SDK shipped names: b the API name, a the service and the call time, e the caller's
 * package). Nothing sends it.
 */
public class ApiStatisticsReq {
    public String apiName;
    public String service;
    public long callTime;
    public String callerPackage;

    public void b(String apiName) {
        this.apiName = apiName;
    }

    public void a(String service) {
        this.service = service;
    }

    public void a(long callTime) {
        this.callTime = callTime;
    }

    public void e(String callerPackage) {
        this.callerPackage = callerPackage;
    }
}
