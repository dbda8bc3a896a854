package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/**
 * The work scheduler's provider of the transport runtime's component (as the served
 * SchedulingModule_WorkSchedulerFactory): each get() builds the served WorkScheduler for the
 * application context and the event store. The scheduler config is the served module's default
 * (SchedulingConfigModule over the wall clock); the third object the builder hands over (a
 * NoOpNetworkObserver) is kept but not read.
 */
public final class WorkSchedulerFactory implements InstanceProvider {
    public final SessionHolder contextModule;
    public final Provider eventStoreProvider;
    public final Object configSource;

    public WorkSchedulerFactory(SessionHolder contextModule, Provider eventStoreProvider, Object configSource) {
        this.contextModule = contextModule;
        this.eventStoreProvider = eventStoreProvider;
        this.configSource = configSource;
    }

    @Override
    public Object get() {
        return SchedulingModule_WorkSchedulerFactory.workScheduler((Context) this.contextModule.get(),
                (EventStore) this.eventStoreProvider.get(),
                SchedulingConfigModule_ConfigFactory.config(TimeModule_EventClockFactory.eventClock()),
                TimeModule_UptimeClockFactory.uptimeClock());
    }
}
