package unnamed;

/**
 * The provider update's (ProviderUpdateTask) way of setting one bit of the app's load state: the bits live in
 * LoadState.flags, where ChannelRepository sets 0x10 before it runs the update (sync, stop) and reads 0x100 after it.
 * A change is announced as the update's own inline sites do (ChangeEvent 0 to the playback listeners).
 */
public final class ServiceFlags {
    private ServiceFlags() {
    }

    public static synchronized void set(int bit, boolean on) {
        int updated = on ? LoadState.flags | bit : LoadState.flags & ~bit;
        if (updated != LoadState.flags) {
            LoadState.flags = updated;
            PlaybackListeners.notifyEvent(new ChangeEvent(0));
        }
    }
}
