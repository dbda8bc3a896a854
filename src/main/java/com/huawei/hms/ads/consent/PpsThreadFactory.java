/*
 * Thread factory that gives each thread a numbered name under a fixed prefix, the thread group of
 * the thread that built the factory, non-daemon status and a chosen priority.
 */
package com.huawei.hms.ads.consent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringConcatKt;

public class PpsThreadFactory implements ThreadFactory {
    private final String namePrefix;
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final ThreadGroup threadGroup;
    private final int priority;

    public PpsThreadFactory(String factoryName) {
        // Without a priority argument, threads get priority 5.
        this(factoryName, 5);
    }

    public PpsThreadFactory(String factoryName, int priority) {
        this.priority = priority;
        this.threadGroup = Thread.currentThread().getThreadGroup();
        this.namePrefix = StringConcatKt.concat3("PPS-", factoryName, "-pool-thread-");
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 1 and is atomic, so concurrent calls get distinct suffixes 1, 2, 3
        // and so on; a stack size of 0 requests no particular size.
        Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != this.priority) {
            thread.setPriority(this.priority);
        }
        return thread;
    }
}
