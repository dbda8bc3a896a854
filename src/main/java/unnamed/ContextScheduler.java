package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * What the transport start-up work reads (as the library's WorkInitializer): the event store whose
 * active contexts are scheduled again on the work scheduler.
 */
public final class ContextScheduler {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public ContextScheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
