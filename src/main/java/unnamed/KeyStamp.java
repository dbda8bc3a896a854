/*
 * Immutable record pairing a string key with a timestamp and a count, set once.
 */
package unnamed;

public final class KeyStamp {
    public final int count;
    public final String key;
    public final long timestamp;

    public KeyStamp(long timestamp, String key, int count) {
        this.timestamp = timestamp;
        this.key = key;
        this.count = count;
    }
}
