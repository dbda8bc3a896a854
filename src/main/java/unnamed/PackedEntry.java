package unnamed;

/**
 * One record of a packed item list, as it is written and read back: ids, title, flags, size and
 * its texts. Records written before the third short and the last two texts existed read back 0
 * and null for them.
 */
public final class PackedEntry {
    public int recordId;
    public int groupId;
    public String title;
    public int flags;
    public int width;
    public int height;
    public String description;
    public String url;
    public String logo;
    public String epg;
    public String rating;
    public String tags;

    public PackedEntry() {
    }

    public PackedEntry(int recordId, int groupId, String title, int flags, int width, int height, String description,
                       String url, String logo, String epg, String rating, String tags) {
        this.recordId = recordId;
        this.groupId = groupId;
        this.title = title;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.description = description;
        this.url = url;
        this.logo = logo;
        this.epg = epg;
        this.rating = rating;
        this.tags = tags;
    }
}
