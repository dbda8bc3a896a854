package com.huawei.hms.ads.consent.bean.network;

/**
 * Stand-in for com.huawei.hms.ads.consent.bean.network.ApiStatisticsReq from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use.
 */
public class ApiStatisticsReq {
    private String service;
    private String apiName;
    private int result;
    private int resultCode;
    private long callTime;
    private long costTime;
    private String params;

    public void setService(String service) {
        this.service = service;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
