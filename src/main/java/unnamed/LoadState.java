package unnamed;

/**
 * Load progress of the main screen as bits: 0x1 the start waits for the app to be ready, 0x2 channels ready to open (the guide
 * load waits for it too, EpgLoader), 0x4 every visible account enabled (set by the provider update, which reruns a full reload every few runs then),
 * 0x8 start routing may run, 0x10 a full provider update is asked for (set by ChannelRepository.sync/stop, cleared by
 * ProviderUpdateTask, which skips its per-provider interval check while it is set), 0x20 the next guide load is forced
 * (a manual guide reload, MultiActionRunnable 1; cleared by EpgLoader), 0x80 VOD ready to open, 0x100 the last provider update found no
 * channels (ProviderUpdateTask; ChannelRepository.sync then reports failure).
 */
public final class LoadState {
    public static volatile int flags;
}
