package unnamed;

import javax.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new ScheduledService. All five providers are queried on every call, in
 * constructor order.
 */
public final class DependencyFactory implements ServiceMarker {
    public final Provider<Executor> executorProvider;
    public final Provider<ServiceRegistry> registryProvider;
    public final InstanceProvider schedulerProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<SyncGuard> guardProvider;

    public DependencyFactory(Provider<Executor> provider, Provider<ServiceRegistry> provider2, InstanceProvider provider3, Provider<EventStore> provider4, Provider<SyncGuard> provider5) {
        this.executorProvider = provider;
        this.registryProvider = provider2;
        this.schedulerProvider = provider3;
        this.storeProvider = provider4;
        this.guardProvider = provider5;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        ServiceRegistry registry = this.registryProvider.get();
        // Only this provider's result needs a cast to WorkScheduler.
        WorkScheduler scheduler = (WorkScheduler) this.schedulerProvider.get();
        EventStore store = this.storeProvider.get();
        SyncGuard guard = this.guardProvider.get();
        return new ScheduledService(executor, registry, scheduler, store, guard);
    }
}
