package com.huawei.openalliance.ad.ppskit.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.TaskScheduler from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use. Delayed tasks on the main looper, cancelled by their id.
 */
public final class TaskScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void schedule(Runnable task, String id, long delayMs) {
        HANDLER.postAtTime(task, id, SystemClock.uptimeMillis() + delayMs);
    }

    public static void cancel(String id) {
        HANDLER.removeCallbacksAndMessages(id);
    }
}
