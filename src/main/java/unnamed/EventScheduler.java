package unnamed;

import com.google.android.datatransport.runtime.EventInternal;

/** Takes an event to store and upload for its transport context (the event runtime's scheduler). */
public interface EventScheduler {
    void schedule(NamedBlob context, EventInternal event);
}
