package com.huawei.openalliance.ad.ppskit;

import android.util.Log;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.AdLogger from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use. Writes to the Android log.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static boolean isDebugEnable() {
        return false;
    }

    public static void debug(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void info(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public static void error(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
