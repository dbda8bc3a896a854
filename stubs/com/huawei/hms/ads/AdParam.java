package com.huawei.hms.ads;

/**
 * Stand-in for com.huawei.hms.ads.AdParam of the Huawei HMS ads SDK, which is not served: the
 * empty request parameters the project builds.
 */
public class AdParam {
    public static final class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
