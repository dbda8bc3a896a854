package unnamed;

/** Per-channel cache slot, rebuilt lazily after deserialization; nothing fills it in this version. */
public final class ChannelCacheEntry {
}
