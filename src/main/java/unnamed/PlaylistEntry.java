package unnamed;

/**
 * One entry of a saved playlist snapshot: the catalogue node it fills, its name and stream URL,
 * number, archive days and logo, when it was last updated, a backup URL (backupCount counts the
 * backups), a note, its priority and when it was last played.
 */
public final class PlaylistEntry {
    public final ChapterNode node;
    public final String name;
    public final boolean flagged;
    public final String url;
    public final int number;
    public final int archiveDays;
    public final String logo;
    public final long updatedAt;
    public final int backupCount;
    public final String backupUrl;
    public final String note;
    public final int priority;
    public final long lastPlayed;

    /** defaults is the callers' mask of arguments left at their defaults; the values passed are kept as given. */
    public PlaylistEntry(ChapterNode node, String name, boolean flagged, String url, int number, int archiveDays, String logo,
                         long updatedAt, int backupCount, String backupUrl, String note, int priority, long lastPlayed, int defaults) {
        this.node = node;
        this.name = name;
        this.flagged = flagged;
        this.url = url;
        this.number = number;
        this.archiveDays = archiveDays;
        this.logo = logo;
        this.updatedAt = updatedAt;
        this.backupCount = backupCount;
        this.backupUrl = backupUrl;
        this.note = note;
        this.priority = priority;
        this.lastPlayed = lastPlayed;
    }
}
