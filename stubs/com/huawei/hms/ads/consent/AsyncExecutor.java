package com.huawei.hms.ads.consent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for com.huawei.hms.ads.consent.AsyncExecutor from the Huawei HMS ads consent SDK, which is not served: only what the
 * project's copies of that SDK use. Runs each task on one background thread.
 */
public final class AsyncExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AsyncExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
