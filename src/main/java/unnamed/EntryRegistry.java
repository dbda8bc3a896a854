package unnamed;

import java.util.ArrayList;

/**
 * The registry of StoreEntry items that SwitchFunctionAlt kinds 0 (rename) and 2 (look up by key)
 * work on. Kept in memory; nothing in this copy adds entries to it.
 */
public final class EntryRegistry {
    public static final EntryRegistry entries = new EntryRegistry();

    public final ArrayList<StoreEntry> items = new ArrayList<>();

    /** The entry under key, or null. */
    public static StoreEntry find(EntryRegistry registry, String key) {
        synchronized (registry.items) {
            for (StoreEntry entry : registry.items) {
                if (entry.key.equals(key)) {
                    return entry;
                }
            }
        }
        return null;
    }

    public final void rename(StoreEntry entry, String name) {
        synchronized (this.items) {
            entry.name = name;
        }
    }
}
