package unnamed;

/** Marks which channel a screen currently waits a programme for; retries for another channel drop out. */
public final class RequestTag {
    public volatile String channelId;

    public RequestTag(String channelId) {
        this.channelId = channelId;
    }
}
