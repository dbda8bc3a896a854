package com.huawei.hms.framework.common;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in (stubs/): the HMS network framework's scheduled pool (not served here). ExecutorShutdown only shuts it
 * down and waits, which the plain ScheduledThreadPoolExecutor does.
 */
public class ScheduledThreadPoolExecutorEnhance extends ScheduledThreadPoolExecutor {
    public ScheduledThreadPoolExecutorEnhance(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }
}
