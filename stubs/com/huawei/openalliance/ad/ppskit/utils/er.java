package com.huawei.openalliance.ad.ppskit.utils;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.er from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. It shortens a URL for the log to the part before
 * its query.
 */
public final class er {
    private er() {
    }

    public static String a(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
