/*
 * Holds the six EventInternal properties unchanged, and each getter returns its field as stored.
 * Instances come only from Builder.build, which refuses to build while a required property is
 * unset. So a built event always has a transport name, payload, both times and a metadata map;
 * only the code may be null.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/** A transport event as read back from the event store (BoundCallback): the event transport's EventInternal. */
public final class EventData extends EventInternal {
    private final String transportName;
    /**
     * The code is optional, and the builder never checks it, so it may be null.
     */
    private final Integer code;
    private final EncodedPayload payload;
    private final long eventMillis;
    private final long uptimeMillis;
    /**
     * The map is kept by reference as handed in, not copied.
     */
    private final Map<String, String> metadata;

    /**
     * This constructor is private, so Builder.build is the only way to create an instance and its
     * checks always run first.
     */
    private EventData(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    @Override
    public String getTransportName() {
        return this.transportName;
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return this.payload;
    }

    @Override
    public long getEventMillis() {
        return this.eventMillis;
    }

    @Override
    public long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    protected Map<String, String> getAutoMetadata() {
        return this.metadata;
    }

    /** Its fields are set one by one; build checks that none required is missing. */
    public static final class Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload payload;
        /**
         * These fields are boxed so that null can mean "never set"; a primitive would default to 0
         * and pass the check unnoticed.
         */
        public Long eventMillis;
        public Long uptimeMillis;
        public Map<String, String> metadata;

        public EventData build() {
            // Names of all missing properties are gathered first, so one exception reports every
            // gap. For example, an unset transportName and metadata give "Missing required
            // properties: transportName autoMetadata".
            String missing = "";
            if (this.transportName == null) {
                missing = missing + " transportName";
            }
            if (this.payload == null) {
                missing = missing + " encodedPayload";
            }
            if (this.eventMillis == null) {
                missing = missing + " eventMillis";
            }
            if (this.uptimeMillis == null) {
                missing = missing + " uptimeMillis";
            }
            if (this.metadata == null) {
                missing = missing + " autoMetadata";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The two Long times are unboxed here; the checks above have already ruled out null
            // for both.
            return new EventData(this.transportName, this.code, this.payload, this.eventMillis, this.uptimeMillis, this.metadata);
        }
    }
}
