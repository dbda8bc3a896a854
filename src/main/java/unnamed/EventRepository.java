package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Runs a piece of the uploader's work as one transaction of its event store and gives its result. */
public interface EventRepository {
    Object runInTransaction(SynchronizationGuard.CriticalSection section);
}
