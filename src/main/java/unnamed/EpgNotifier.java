package unnamed;

/** Tells the screens that guide data of channels changed. */
public final class EpgNotifier {
    private EpgNotifier() {
    }

    /**
     * Posted after the cached programmes were shifted (DispatchTask 12): every playback listener is
     * told the channels changed, so lists and guides read the programmes again.
     */
    public static final class RefreshTask implements Runnable {
        @Override
        public final void run() {
            for (PlaybackListeners.PlaybackListener listener : PlaybackListeners.listeners) {
                listener.onChannelsChanged();
            }
        }
    }
}
