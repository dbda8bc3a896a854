package com.huawei.openalliance.ad.ppskit.utils;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ObjectUtils from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}
