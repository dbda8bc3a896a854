package com.huawei.openalliance.ad.ppskit.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.ep from the Huawei HMS ads SDK (PPS kit), which is not
 * served: only what the project's copies of that SDK use. Runs a task on the main thread.
 */
public final class ep {
    private ep() {
    }

    public static void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
