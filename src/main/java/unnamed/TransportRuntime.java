/*
 * Holds the dependencies for sending stored events to a backend and runs one upload pass.
 * scheduleUpload loads the blob's pending events in one repository transaction and returns early
 * if there are none. It then sends their formats and the blob's data to the backend found by the
 * blob's name. A second transaction records the result through UploadJob. An unknown backend gives
 * a FATAL_ERROR result with -1 and no send.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public final Context applicationContext;
    public final BackendLookup backendRegistry;
    public final UploadScheduler clock;
    public final EventRepository eventStore;
    public final Executor executor;
    public final UploadEventStore scheduler;
    public final TransactionGuard synchronizationGuard;

    public TransportRuntime(Context context, BackendLookup backendRegistry, UploadEventStore scheduler, UploadScheduler clock, Executor executor, EventRepository eventStore, TransactionGuard synchronizationGuard) {
        this.applicationContext = context;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.clock = clock;
        this.executor = executor;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    /**
     * n is passed unchanged to UploadJob.
     */
    public final void scheduleUpload(NamedBlob namedBlob, int n) {
        UploadBackend backend = this.backendRegistry.get(namedBlob.name);
        LoadPendingEvents loadTask = new LoadPendingEvents(this, namedBlob);
        EventRepository eventStore = this.eventStore;
        Iterable iterable = (Iterable) eventStore.runInTransaction(loadTask);
        // With no pending events, no backend is called and no second transaction runs.
        if (!iterable.iterator().hasNext()) return;
        UploadResult result;
        if (backend == null) {
            LogTags.tag("Uploader");
            new StringBuilder("Unknown backend for ").append(namedBlob);
            result = new UploadResult(UploadStatus.FATAL_ERROR, -1L);
        } else {
            ArrayList list = new ArrayList<>();
            for (PersistedEvent storedEvent : (Iterable<PersistedEvent>) iterable) {
                list.add(storedEvent.getFormat());
            }
            byte[] blob = namedBlob.data;
            // The send runs outside any transaction, between loading the events and recording the
            // result.
            result = backend.send(new BackendRequest(list, blob));
        }
        // The same event iterable is passed on, so the result is recorded against the events that
        // were loaded.
        eventStore.runInTransaction(new UploadJob(this, result, iterable, namedBlob, n));
    }
}
