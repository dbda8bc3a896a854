package unnamed;

/** Hands the looked-up programme on air to a preview listener on the main thread (BackgroundTask2 kind 16). */
public final class TrackReadyRunnable implements Runnable {
    public final ChannelPreview.Listener listener;
    public final Channel2 channel;
    public final MediaTrack2 track;

    public TrackReadyRunnable(ChannelPreview.Listener listener, Channel2 channel, MediaTrack2 track) {
        this.listener = listener;
        this.channel = channel;
        this.track = track;
    }

    @Override
    public final void run() {
        this.listener.onProgram(this.channel, this.track);
    }
}
