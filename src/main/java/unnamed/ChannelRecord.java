/*
 * Immutable value holding one channel's display and playback state, filled in once through the
 * constructor.
 */
package unnamed;

import java.util.List;

public final class ChannelRecord {
    public final String name;
    public final boolean enabled;
    public final SeekSource type;
    /** Set when the media cannot be cast; shown instead of casting. */
    public final String errorMessage;
    public final boolean locked;
    public final String title;
    public final int position;
    public final long timestamp;
    public final List<String> tags;
    public final int count;

    /**
     * seed is a bit mask of fields to reset: 0x10 forces locked to false and 0x80 forces timestamp
     * to 0, overriding the passed values; other bits are ignored. Example: seed 0x90 gives locked
     * false and timestamp 0.
     */
    public ChannelRecord(String name, boolean enabled, SeekSource type, String errorMessage, boolean locked, String title, int position, long timestamp, List tags, int count, int seed) {
        if ((seed & 0x10) != 0) locked = false;
        if ((seed & 0x80) != 0) timestamp = 0L;
        this.name = name;
        this.enabled = enabled;
        this.type = type;
        this.errorMessage = errorMessage;
        this.locked = locked;
        this.title = title;
        this.position = position;
        this.timestamp = timestamp;
        this.tags = tags;
        this.count = count;
    }
}
