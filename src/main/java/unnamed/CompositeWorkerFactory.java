package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/**
 * The runtime's provider of the transport runtime's component (as the served
 * TransportRuntime_Factory): each get() builds the served TransportRuntime from the scheduler
 * (DependencyFactory), the uploader (Router) and the work initializer (ExecutorFactory), with the
 * served wall and uptime clocks.
 */
public final class CompositeWorkerFactory implements Provider<TransportRuntime> {
    public final ServiceMarker schedulerProvider;
    public final Provider uploaderProvider;
    public final ServiceMarker workInitializerProvider;

    public CompositeWorkerFactory(ServiceMarker schedulerProvider, Provider uploaderProvider, ServiceMarker workInitializerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.workInitializerProvider = workInitializerProvider;
    }

    @Override
    public TransportRuntime get() {
        return TransportRuntime_Factory.newInstance(TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock(),
                (Scheduler) this.schedulerProvider.get(), (Uploader) this.uploaderProvider.get(),
                (WorkInitializer) this.workInitializerProvider.get());
    }
}
