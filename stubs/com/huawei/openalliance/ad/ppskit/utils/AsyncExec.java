package com.huawei.openalliance.ad.ppskit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for com.huawei.openalliance.ad.ppskit.utils.AsyncExec from the Huawei HMS ads SDK (PPS kit), which is not served: only what the
 * project's copies of that SDK use. Runs each task on one background thread.
 */
public final class AsyncExec {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AsyncExec() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
