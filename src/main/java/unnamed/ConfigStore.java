package unnamed;

import kotlin.Unit;

public final class ConfigStore {
    /**
     * Volatile so the unlocked fast path in getConfig sees a fully published config.
     */
    public static volatile FollowConfig cached = null;
    public static int version = 0;

    public static final ConfigStore INSTANCE = new ConfigStore();

    /** One config entry's values by field key, as EditorPanel edits them (SwitchFunctionAlt kind 7). */
    public static final class Entry {
        public final java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
    }

    public final void clear() {
        synchronized (this) {
            cached = null;
            Unit v = Unit.INSTANCE;
        }
    }

    public final FollowConfig getConfig() {
        FollowConfig config = cached;
        if (config != null) {
            return config;
        }

        // Checks again under the lock so only one thread loads.
        synchronized (this) {
            config = cached;
            if (config == null) {
                FollowConfig loadedConfig = null;
                try {
                    AppCache cache = AppCache.configCache;
                    CacheRecord record = cache.get();
                    if (record != null) {
                        CacheBlob blob = (CacheBlob) record.payload;
                        byte[] payload = blob != null ? blob.bytes : null;
                        if (payload != null) {
                            // An empty payload is treated as missing.
                            if (((payload.length == 0) ? null : payload) != null) {
                                loadedConfig = FollowConfig.parse(payload);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger5 logger = Clock.mainHandler;
                    Clock.logError(e, null);
                }

                // Null is never cached, so the load runs once until clear().
                config = loadedConfig != null ? loadedConfig : new FollowConfig();
                version = config.version;
                cached = config;
            }
        }

        return config;
    }

    /**
     * The host mapping that AppSettings installs, from the host_mapping setting's text: none
     * (null) for a blank setting. How a set text was resolved is lost in this copy, so a set
     * text throws.
     */
    public static String resolve(String mapping) {
        if (mapping == null) {
            return null;
        }
        throw new IllegalStateException("ConfigStore.resolve is lost in this copy");
    }

    /** The followed items the archive card's follow button edits: the loaded config itself. */
    public final FollowConfig store() {
        return getConfig();
    }
}
