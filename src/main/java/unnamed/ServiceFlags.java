package unnamed;

/**
 * State bits of the provider update service (ProviderUpdateTask): 2, 4, 0x10 and 0x100 are set and
 * cleared as the channel lists are refreshed.
 */
public final class ServiceFlags {
    public static volatile int flags;

    public static synchronized void set(int bit, boolean on) {
        flags = on ? flags | bit : flags & ~bit;
    }
}
