package unnamed;

/** Posted after a placeholder programme: runs the retry in the background if the tag still waits for the channel. */
public final class DelayedRetry implements Runnable {
    public final RequestTag tag;
    public final Function0 retry;
    public final String channelId;

    public DelayedRetry(RequestTag tag, Function0 retry, String channelId) {
        this.tag = tag;
        this.retry = retry;
        this.channelId = channelId;
    }

    @Override
    public final void run() {
        if (ObjectUtils.areEqual(this.tag.channelId, this.channelId)) {
            Clock.execute(this.retry);
        }
    }
}
