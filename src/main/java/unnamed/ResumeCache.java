/*
 * Holds per-channel resume entries keyed by channel id and decides whether a channel can still be
 * resumed.
 */
package unnamed;

public final class ResumeCache {
    public volatile int version;
    public final MapCache<String, ResumeEntry> entries = new MapCache<>(3);

    public final boolean canResume(Channel2 channel2) {
        ResumeEntry info = entries.get(channel2.id);
        if (info == null) {
            return false;
        }
        Logger5 clock = Clock.logger;
        // Expiry is the entry's timestamp plus the cacheHours setting converted by
        // StringUtils2.toMillis. If toMillis gives 7,200,000, an entry stamped at T stays valid
        // while the offset-corrected clock is at most T + 7,200,000.
        long cachedTimestamp = info.timestamp + StringUtils2.toMillis(((Integer)Settings2.cacheHours.read(Boolean.TRUE)).intValue());
        // A fresh entry also fails this check, because count starts at 0.
        return cachedTimestamp >= System.currentTimeMillis() + Clock.offset && info.count >= 1;
    }
}
