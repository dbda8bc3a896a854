package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/**
 * The event store's provider of the transport runtime's component (as the served
 * SQLiteEventStore_Factory): each get() builds a served SQLiteEventStore with the served clocks and
 * store config over the schema helper the given provider (MultiCallbackAdapter) opens. The store is
 * also the component's synchronization guard.
 */
public final class SchedulerFactory implements Provider {
    public final InstanceProvider schemaManagerProvider;

    public SchedulerFactory(InstanceProvider schemaManagerProvider) {
        this.schemaManagerProvider = schemaManagerProvider;
    }

    @Override
    public Object get() {
        return SQLiteEventStore_Factory.newInstance(TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock(),
                EventStoreModule_StoreConfigFactory.storeConfig(), this.schemaManagerProvider.get());
    }
}
