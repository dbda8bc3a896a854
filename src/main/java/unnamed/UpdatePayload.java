package unnamed;

/** One update an UpdateSource delivers: what changed, and its new value. */
public final class UpdatePayload {
    public final String key;
    public final Object value;

    public UpdatePayload(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
