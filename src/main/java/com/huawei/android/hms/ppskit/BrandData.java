/*
 * Value holder for one brand entry: an id, a request flag and a timestamp, each tagged with a
 * short FieldKey name.
 */
package com.huawei.android.hms.ppskit;

import com.huawei.openalliance.ad.ppskit.annotations.FieldKey;

public class BrandData {
    @FieldKey(name = "bi")
    private String brandId;

    @FieldKey(name = "rq")
    private boolean isRequest;

    @FieldKey(name = "ts")
    private Long timestamp;

    public BrandData() {
    }

    public BrandData(String brandId, boolean isRequest, long timestamp) {
        this.brandId = brandId;
        this.isRequest = isRequest;
        this.timestamp = timestamp;
    }

    public final String getBrandId() {
        return brandId;
    }

    /**
     * The flag can only be raised here; no method in this class sets it back to false.
     */
    public final void markRequest() {
        isRequest = true;
    }

    public final boolean isRequest() {
        return isRequest;
    }

    public final Long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
