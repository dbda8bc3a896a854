package unnamed;

import java.util.List;

/**
 * A playlist as saved in the cache: its groups, its name, the extra text stored with it and the
 * HTTP headers (name, value pairs) its streams are loaded with.
 */
public final class PlaylistSnapshot {
    public final List<PlaylistGroup> groups;
    public final String name;
    public final String extra;
    public final List headers;

    public PlaylistSnapshot(List<PlaylistGroup> groups, String name, String extra, List headers) {
        this.groups = groups;
        this.name = name;
        this.extra = extra;
        this.headers = headers;
    }
}
