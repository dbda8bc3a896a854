/*
 * Immutable record of a display size and refresh rate under a scope key, stamped at construction
 * with the current time plus Clock.offset so its age can be judged later.
 */
package unnamed;

public final class ModeSnapshot {
    public final long timestamp;
    public final String key;
    public final int width;
    public final int height;
    public final float refreshRate;

    public ModeSnapshot(String key, int width, int height, float refreshRate) {
        Logger5 logger = Clock.logger;

        long millis = System.currentTimeMillis() + Clock.offset;

        this.key = key;
        this.width = width;
        this.height = height;
        this.refreshRate = refreshRate;
        this.timestamp = millis;
    }
}
