package com.huawei.hms.ads;

import android.util.Log;

/**
 * Stand-in for com.huawei.hms.ads.fi, the log class of the Huawei HMS ads SDK, which is not served: only the
 * info log the project's copies call; it writes to the Android log.
 */
public final class fi {
    public static void I(String tag, String message) {
        Log.i(tag, message);
    }
}
