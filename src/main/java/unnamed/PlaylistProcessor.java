package unnamed;

/**
 * A playlist processor whose cache holds the default channel settings (BackgroundTask2 kind 8
 * toggles the default soft-sound setting there). Nothing makes one in this copy; reading the
 * defaults is lost.
 */
public final class PlaylistProcessor {
    public final Cache cache = new Cache();

    public static final class Cache {
        public final Store store = new Store();
    }

    public static final class Store {
        /** The settings every channel starts from. */
        public final Channel defaults() {
            throw new IllegalStateException("PlaylistProcessor.Store.defaults is lost in this copy");
        }
    }
}
