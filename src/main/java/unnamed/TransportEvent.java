/*
 * Holds a code, a payload and a priority for the data transport; the getters hand back the code
 * and payload as given and convert the priority.
 */
package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

/** An event for the transport: its code, its message and its sending priority. */
public final class TransportEvent extends Event<ProtoBase2> {
    public final Integer code;
    public final ProtoBase2 payload;
    public final BlobMeta priority;

    public TransportEvent(Integer code, ProtoBase2 payload, BlobMeta priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final ProtoBase2 getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        // Maps by constant name: each BlobMeta constant used here must share its name with a
        // Priority constant, or valueOf throws IllegalArgumentException; a null priority throws
        // NullPointerException.
        return Priority.valueOf(this.priority.name());
    }
}
