package com.huawei.openalliance.ad.ppskit.utils;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ServerConfig from the Huawei HMS ads SDK (PPS kit),
 * which is not served: only what the project's copies of that SDK use. No server is configured, so the
 * app name and the routing country are empty.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    /** The app name the SDK asks its server router for. */
    public static String a() {
        return "";
    }

    /** The routing country. */
    public static String c() {
        return "";
    }
}
