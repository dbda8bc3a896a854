/*
 * Builds a DefaultScheduler for the datatransport runtime from five injected providers: an
 * Executor, a BackendRegistry, a WorkScheduler, an EventStore and a SynchronizationGuard. Each
 * get() call asks every provider once, in that order, and passes the results to a newly
 * constructed DefaultScheduler, which is not cached here.
 */
package unnamed;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class DependencyFactory implements ServiceMarker {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> registryProvider;
    /**
     * Typed loosely as an InstanceProvider; get() casts its result to WorkScheduler, so it must
     * supply one or get() throws ClassCastException.
     */
    public final InstanceProvider schedulerProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<SynchronizationGuard> guardProvider;

    public DependencyFactory(Provider<Executor> provider, Provider<BackendRegistry> provider2, InstanceProvider provider3, Provider<EventStore> provider4, Provider<SynchronizationGuard> provider5) {
        this.executorProvider = provider;
        this.registryProvider = provider2;
        this.schedulerProvider = provider3;
        this.storeProvider = provider4;
        this.guardProvider = provider5;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        BackendRegistry registry = this.registryProvider.get();
        WorkScheduler scheduler = (WorkScheduler) this.schedulerProvider.get();
        EventStore store = this.storeProvider.get();
        SynchronizationGuard guard = this.guardProvider.get();
        // The constructor argument order must match DefaultScheduler's: executor, registry, work
        // scheduler, store, guard.
        return new DefaultScheduler(executor, registry, scheduler, store, guard);
    }
}
