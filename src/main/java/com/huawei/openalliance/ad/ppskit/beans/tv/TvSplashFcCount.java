/*
 * Holds a TV splash frequency snapshot: a local count, a total local count, a date value and a
 * cycle count object, all read and set through plain accessors.
 */
package com.huawei.openalliance.ad.ppskit.beans.tv;

/**
 * tv开屏频次
 */
public class TvSplashFcCount {

    private int localFc;
    private CycleFcCount cycleFcCount;
    /**
     * A boxed Long, so it can be null when never set, unlike the int counts, which default to 0.
     */
    private Long localFcDate;
    private int localTotalFc;

    public int getLocalFc() {
        return localFc;
    }

    public void setLocalFc(final int localFc) {
        this.localFc = localFc;
    }

    public CycleFcCount getCycleFcCount() {
        return cycleFcCount;
    }

    public void setCycleFcCount(final CycleFcCount cycleFcCount) {
        this.cycleFcCount = cycleFcCount;
    }

    public Long getLocalFcDate() {
        return localFcDate;
    }

    public void setLocalFcDate(final Long localFcDate) {
        this.localFcDate = localFcDate;
    }

    public int getLocalTotalFc() {
        return localTotalFc;
    }

    public void setLocalTotalFc(final int localTotalFc) {
        this.localTotalFc = localTotalFc;
    }
}
