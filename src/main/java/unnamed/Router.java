package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The uploader's provider of the transport runtime's component (as the served Uploader_Factory):
 * each get() builds a served Uploader from the application context, the backend registry, the
 * event store, the work scheduler, the executor and the synchronization guard, with the served wall
 * clock.
 */
public final class Router implements Provider {
    public final SessionHolder contextModule;
    public final Provider backendRegistryProvider;
    public final Provider eventStoreProvider;
    public final InstanceProvider workSchedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider guardProvider;

    public Router(SessionHolder contextModule, Provider backendRegistryProvider, Provider eventStoreProvider,
            InstanceProvider workSchedulerProvider, Provider<Executor> executorProvider, Provider guardProvider) {
        this.contextModule = contextModule;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public Object get() {
        return Uploader_Factory.newInstance((Context) this.contextModule.get(), (BackendRegistry) this.backendRegistryProvider.get(),
                (EventStore) this.eventStoreProvider.get(), (WorkScheduler) this.workSchedulerProvider.get(),
                this.executorProvider.get(), (SynchronizationGuard) this.guardProvider.get(), TimeModule_EventClockFactory.eventClock());
    }
}
