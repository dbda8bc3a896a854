/*
 * Serves two roles. With four providers, get() pulls an Executor, EventStore, WorkScheduler and
 * SynchronizationGuard from them in field order and builds a WorkInitializer. The ExecutorConfig
 * constructor instead fills the same fields with four tagged executor wrappers for callback, io,
 * background and service work. In get() each field is cast to Provider, so the types come from the
 * providers given, not from the field names.
 */
package unnamed;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory implements ServiceMarker {
    public final Object callbackExecutor;
    public final Object ioExecutor;
    public final Object backgroundExecutor;
    public final Object serviceExecutor;

    /**
     * Same field order as the plain-provider form, but the third argument is a Provider2.
     */
    public ExecutorFactory(Provider provider, Provider provider2, Provider2 provider3, Provider provider4) {
        callbackExecutor = provider;
        ioExecutor = provider2;
        backgroundExecutor = provider3;
        serviceExecutor = provider4;
    }

    /**
     * The form the transport runtime's component (AppComponentBuilder) builds: the executor, event
     * store, work scheduler and guard providers of the served WorkInitializer that get() builds, the
     * third a plain provider.
     */
    public ExecutorFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        callbackExecutor = provider;
        ioExecutor = provider2;
        backgroundExecutor = provider3;
        serviceExecutor = provider4;
    }

    /**
     * A supplied config becomes the callback executor unchanged; otherwise a single-thread
     * executor with the "callback-" thread prefix is created.
     */
    public ExecutorFactory(ExecutorConfig customDebugExecutor) {
        TaggedHolder taggedHolder;
        if (customDebugExecutor != null) {
            taggedHolder = new TaggedHolder(3, customDebugExecutor);
        } else {
            PrefixThreadFactory namedThreadFactory = new PrefixThreadFactory("callback-", 5);
            ExecutorService executorService = Executors.newSingleThreadExecutor(namedThreadFactory);
            ShutdownExecutor shutdownExecutor = new ShutdownExecutor(executorService, false);
            taggedHolder = new TaggedHolder(3, shutdownExecutor);
        }
        callbackExecutor = taggedHolder;
        // Twice the processor count, and at least 4: one core gives 4 threads, eight cores give
        // 16.
        int numberOfThreads = Math.max(2, Runtime.getRuntime().availableProcessors()) * 2;
        PrefixThreadFactory namedThreadFactory2 = new PrefixThreadFactory("io-", 1);
        // The task queue also serves as the rejected-execution handler
        TaskQueue taskQueue = new TaskQueue(0);
        // The core size is 0, so every io thread exits after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, numberOfThreads, 15L, TimeUnit.SECONDS, taskQueue, namedThreadFactory2, taskQueue);
        ShutdownExecutor shutdownExecutor2 = new ShutdownExecutor(threadPoolExecutor, true);
        this.ioExecutor = new TaggedHolder(3, shutdownExecutor2);
        SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
        PrefixThreadFactory namedThreadFactory3 = new PrefixThreadFactory("mg-", 1);
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // A SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a
        // new one, with no upper bound. A keep-alive of 0 ns means idle threads are not kept.
        ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 0L, timeUnit, synchronousQueue, namedThreadFactory3);
        ShutdownExecutor shutdownExecutor3 = new ShutdownExecutor(threadPoolExecutor2, false);
        this.backgroundExecutor = new TaggedHolder(3, shutdownExecutor3);
        SynchronousQueue<Runnable> synchronousQueue2 = new SynchronousQueue<>();
        // Built like the background pool, but with the "sv-" prefix and a true flag passed to
        // ShutdownExecutor.
        PrefixThreadFactory namedThreadFactory4 = new PrefixThreadFactory("sv-", 2);
        ThreadPoolExecutor threadPoolExecutor3 = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 0L, timeUnit, synchronousQueue2, namedThreadFactory4);
        ShutdownExecutor shutdownExecutor4 = new ShutdownExecutor(threadPoolExecutor3, true);
        this.serviceExecutor = new TaggedHolder(3, shutdownExecutor4);
    }

    @Override
    public Object get() {
        // The providers are queried on every get(), and a fresh WorkInitializer is made each time.
        Executor executor = (Executor) ((Provider) callbackExecutor).get();
        EventStore scheduler = (EventStore) ((Provider) ioExecutor).get();
        WorkScheduler pool = (WorkScheduler) ((Provider) backgroundExecutor).get();
        SynchronizationGuard monitor = (SynchronizationGuard) ((Provider) serviceExecutor).get();
        return WorkInitializer_Factory.newInstance(executor, scheduler, pool, monitor);
    }
}
