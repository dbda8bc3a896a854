package unnamed;

/**
 * Load progress of the main screen as bits: 0x1 the start waits for the app to be ready, 0x2 channels ready to open (the guide
 * load waits for it too, EpgLoader), 0x8 start routing may run, 0x10 set by the channel repository, 0x20 the next guide load is forced
 * (a manual guide reload, MultiActionRunnable 1; cleared by EpgLoader), 0x80 VOD ready to open, 0x100 groups loaded.
 */
public final class LoadState {
    public static volatile int flags;
}
