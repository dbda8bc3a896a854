package com.huawei.openalliance.ad.ppskit.utils;

import java.util.Collection;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ce from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use (as CollectionUtil.isEmpty).
 */
public final class ce {
    private ce() {
    }

    /** The collection is null or empty. */
    public static boolean a(Collection<?> collection) {
        return CollectionUtil.isEmpty(collection);
    }
}
