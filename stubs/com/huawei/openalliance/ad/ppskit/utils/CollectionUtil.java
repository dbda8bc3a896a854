package com.huawei.openalliance.ad.ppskit.utils;

import java.util.Collection;

/** Stand-in for com.huawei.openalliance.ad.ppskit.utils.CollectionUtil from the Huawei HMS ads SDK (PPS kit), which is not served: only what the project's copies of that SDK use. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
