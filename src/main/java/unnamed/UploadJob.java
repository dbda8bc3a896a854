/*
 * Runs inside a synchronization guard to record the outcome of one upload attempt for a batch of
 * events under key. A transient error records a failure and reschedules with the retry count
 * raised by one. Any other status records the events; on OK it also sets the next time, and if
 * events for key are still pending it reschedules with attempt 1. It returns null in every case.
 */
package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

public final class UploadJob implements CriticalSection {
    public final TransportRuntime store;
    public final UploadResult result;
    public final Iterable events;
    public final NamedBlob key;
    public final int retryCount;

    public UploadJob(TransportRuntime store, UploadResult executionResult, Iterable events, NamedBlob key, int retryCount) {
        this.store = store;
        this.result = executionResult;
        this.events = events;
        this.key = key;
        this.retryCount = retryCount;
    }

    @Override
    public final Object execute() {
        TransportRuntime runtime = this.store;
        UploadScheduler scheduler = runtime.clock;
        UploadResult executionResult = this.result;
        UploadStatus status = executionResult.status();


        UploadEventStore eventStore =  runtime.scheduler;
        Iterable events = this.events;
        NamedBlob key = this.key;

        if (status == UploadStatus.TRANSIENT_ERROR) {
                eventStore.recordFailure(events);
                // Example: a job with retryCount 2 reschedules with 3.
                scheduler.scheduleUpload(key, this.retryCount + 1);
                return null;
        }

        eventStore.recordEvents(events);
        if (executionResult.status() == UploadStatus.OK) {
            long timestampMillis = runtime.synchronizationGuard.now();
            // The next time is now plus the result's delay; a now of 1000 and a delay of 500 give
            // 1500.
            eventStore.scheduleNext(timestampMillis + executionResult.delay(), key);
        }
        // The transient branch has already returned, so each run reschedules at most once.
        if (eventStore.hasPending(key)) {
            scheduler.scheduleUpload(key, 1);
        }
        return null;

    }
}
