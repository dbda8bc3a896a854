/*
 * The caller fills the public fields, then build copies them into the library's EventInternal
 * builder. Each metadata entry is added one by one.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.HashMap;
import java.util.Map;

/** Collects an event's parts and builds the event transport's EventInternal from them. */
public final class EventRecordBuilder {
    public HashMap<String, String> metadata;
    /**
     * Both times are primitives, so an unset one is passed as 0 rather than left out.
     */
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedPayload payload;
    public Integer code;

    public final EventInternal build() {
        EventInternal.Builder builder = EventInternal.builder()
                .setTransportName(this.transportName)
                .setEventMillis(this.eventMillis)
                .setUptimeMillis(this.uptimeMillis)
                .setEncodedPayload(this.payload)
                .setCode(this.code);
        // A null map adds no metadata and does not fail.
        if (this.metadata != null) {
            for (Map.Entry<String, String> entry : this.metadata.entrySet()) {
                builder.addMetadata(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
