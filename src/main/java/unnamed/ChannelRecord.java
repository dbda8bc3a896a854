package unnamed;

import java.util.List;

public final class ChannelRecord {
    public final String name;
    public final boolean enabled;
    public final SeekSource type;
    public final String url;
    public final boolean locked;
    public final String title;
    public final int position;
    public final long timestamp;
    public final List<String> tags;
    public final int count;

    public ChannelRecord(String name, boolean enabled, SeekSource type, String url, boolean locked, String title, int position, long timestamp, List tags, int count, int seed) {
        if ((seed & 0x10) != 0) locked = false;
        if ((seed & 0x80) != 0) timestamp = 0L;
        this.name = name;
        this.enabled = enabled;
        this.type = type;
        this.url = url;
        this.locked = locked;
        this.title = title;
        this.position = position;
        this.timestamp = timestamp;
        this.tags = tags;
        this.count = count;
    }
}
