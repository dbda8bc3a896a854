package unnamed;

import java.util.List;

/** One group of a saved playlist snapshot: its name, type, title, entries, icon and sort mode. */
public final class PlaylistGroup {
    public final String name;
    public final GroupType type;
    public final String title;
    public final List<PlaylistEntry> entries;
    public final String icon;
    public final int sortMode;

    public PlaylistGroup(String name, GroupType type, String title, List<PlaylistEntry> entries, String icon, int sortMode) {
        this.name = name;
        this.type = type;
        this.title = title;
        this.entries = entries;
        this.icon = icon;
        this.sortMode = sortMode;
    }
}
