package com.huawei.openalliance.ad.ppskit.utils;

import java.util.Map;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ci from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use.
 */
public final class ci {
    private ci() {
    }

    /** The map is null or empty. */
    public static boolean a(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
