package unnamed;

/** A cached value with the time (server clock, ms) after which it is stale. */
public final class ExpiringEntry {
    public final Payload payload;

    public ExpiringEntry(Payload payload) {
        this.payload = payload;
    }

    public static final class Payload {
        public final Object value;
        public final long expiryTime;

        public Payload(Object value, long expiryTime) {
            this.value = value;
            this.expiryTime = expiryTime;
        }
    }
}
