package unnamed;

/**
 * A stream format override ("hls", "ts"...) as decoded from a channel, source or global setting;
 * "?" stands for no override.
 */
public final class StreamFormat {
    public final String value;

    public StreamFormat(String value) {
        this.value = value;
    }
}
