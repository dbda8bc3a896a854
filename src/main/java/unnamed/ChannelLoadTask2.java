/*
 * Runnable that holds a channel, a timestamp and a ChannelInfo holder, and when run passes them to
 * AdLoadState.onResult along with the holder's value cast to MediaTrack2.
 */
package unnamed;

public final class ChannelLoadTask2 implements Runnable {
    public final AdLoadState owner;
    public final Channel2 channel;
    public final long timestamp;
    public final ChannelInfo callback;

    public ChannelLoadTask2(AdLoadState owner, Channel2 channel, long timestamp, ChannelInfo callback) {
        this.owner = owner;
        this.channel = channel;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The holder's value is read when the task runs, not when it is built, so it reflects
            // whatever was stored in between; a failed cast is caught and reported.
            AdLoadState.onResult(this.owner, this.channel, this.timestamp, (MediaTrack2) this.callback.value);
        } catch (Exception e) {
            Logger5 logger = Clock.LOGGER;
            Clock.report(e, null);
        }
    }
}
