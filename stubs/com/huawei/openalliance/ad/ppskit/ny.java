package com.huawei.openalliance.ad.ppskit;

/**
 * Stand-in for the PPS kit's log class (shipped name ny) of the Huawei HMS ads SDK, which is not
 * served. Its letter levels are debug, info, warn and error, as those of the SDK's other logger;
 * it writes through AdLogger to the Android log.
 */
public final class ny {
    private ny() {
    }

    public static void a(String tag, String message, Object... args) {
        AdLogger.debug(tag, message, args);
    }

    public static void b(String tag, String message, Object... args) {
        AdLogger.info(tag, message, args);
    }

    public static void c(String tag, String message, Object... args) {
        AdLogger.warn(tag, message, args);
    }

    public static void d(String tag, String message, Object... args) {
        AdLogger.error(tag, message, args);
    }
}
