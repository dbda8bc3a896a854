package unnamed;

import java.util.ArrayList;

/**
 * The files waiting to go to their store's backend (store, key, URL), and the thread that
 * CacheCleaner runs on while it empties the list (it clears worker when the list is empty). What
 * filled the list and started the thread is lost in this copy.
 */
public final class CacheUploadQueue {
    public static final ArrayList<MenuEntry<CacheStore, String, String>> pending = new ArrayList<>();
    public static Thread worker;

    private CacheUploadQueue() {
    }
}
