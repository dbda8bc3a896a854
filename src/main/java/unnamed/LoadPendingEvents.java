/*
 * A critical section for the transport runtime's synchronization guard; execute hands the stored
 * context to the runtime's scheduler and returns the batch it loads.
 */
package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

/** The uploader's first transaction: the events waiting for the context. */
public final class LoadPendingEvents implements CriticalSection {
    public final TransportRuntime runtime;
    public final NamedBlob context;

    public LoadPendingEvents(TransportRuntime runtime, NamedBlob context) {
        this.runtime = runtime;
        this.context = context;
    }

    @Override
    public final Object execute() {
        return this.runtime.scheduler.loadBatch(this.context);
    }
}
