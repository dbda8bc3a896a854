package com.huawei.openalliance.ad.ppskit.utils;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.StringUtil from the Huawei HMS ads SDK
 * (PPS kit), which is not served: only what the project's copies of that SDK use.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Whether the value is present (not null and not empty). */
    public static boolean check(String s) {
        return s != null && s.length() > 0;
    }
}
