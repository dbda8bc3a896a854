/*
 * Keeps a shared list of tracked entries and can expire all the entries for one programme at once.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestCancelHelper {
    /**
     * Volatile reference that expireEntriesFor reads once, so a list swapped in during a call is
     * not seen by that call.
     */
    public static volatile ArrayList<TrackedEntry> pending = new ArrayList<>();

    // expires every pending entry for the same item, then runs the callback
    public static void expireEntriesFor(TrackedEntry entry, Function0 onDone) {
        String separator = entry.item.separator;
        ArrayList<TrackedEntry> entries = pending;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            TrackedEntry other = entries.get(i);
            if (ObjectUtils.areEqual(other.item.separator, separator)) {
                other.expiresAt = 0L;
            }
        }
        onDone.invoke();
    }
}
