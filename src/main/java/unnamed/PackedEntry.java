package unnamed;

/** One record of a packed item list as it is written: ids, title, flags, size and its texts. */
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
}
