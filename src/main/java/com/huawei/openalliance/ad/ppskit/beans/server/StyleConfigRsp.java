/*
 * Holds the server's reply to a style configuration request: a return code, full and patch style
 * URLs, and request-timing values. Every field is a string except the code, and all are filled
 * through setters and read back through getters.
 */
package com.huawei.openalliance.ad.ppskit.beans.server;

import com.huawei.openalliance.ad.ppskit.annotations.BaseCurve;
import com.huawei.openalliance.ad.ppskit.beans.base.RspBean;

public class StyleConfigRsp extends RspBean {

    /**
     * Starts at -1, so a response whose code was never set reads as -1 rather than the int default
     * of 0.
     */
    private int retcode = -1;
    @BaseCurve
    private String fullStylesUrl;
    @BaseCurve
    private String patchStylesUrl;
    /**
     * The interval, duration and next-time values stay as raw strings, and nothing here parses
     * them into numbers.
     */
    private String reqInterval;
    private String reqDuration;
    private String nextReqTime;

    public int getRetcode() {
        return this.retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public void setFullStylesUrl(String fullStylesUrl) {
        this.fullStylesUrl = fullStylesUrl;
    }

    public String getFullStylesUrl() {
        return fullStylesUrl;
    }

    public void setPatchStylesUrl(String patchStylesUrl) {
        this.patchStylesUrl = patchStylesUrl;
    }

    public String getPatchStylesUrl() {
        return patchStylesUrl;
    }

    public void setReqInterval(String reqInterval) {
        this.reqInterval = reqInterval;
    }

    public String getReqInterval() {
        return reqInterval;
    }

    public void setReqDuration(String reqDuration) {
        this.reqDuration = reqDuration;
    }

    public String getReqDuration() {
        return reqDuration;
    }

    public void setNextReqTime(String nextReqTime) {
        this.nextReqTime = nextReqTime;
    }

    public String getNextReqTime() {
        return nextReqTime;
    }
}
