package com.huawei.openalliance.ad.ppskit.utils;

/** Stand-in for com.huawei.openalliance.ad.ppskit.utils.StringUtils from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
