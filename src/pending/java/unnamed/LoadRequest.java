package unnamed;

import java.util.List;

public final class LoadRequest {
    public XtreamPlaylistUrls source;
    public GroupConfig group;
    public boolean cancelled;
    public boolean finished;
    public boolean sorted;
    public int mode = 1;
    public String label;
    public long timestamp;
    public int count;
    public List<String> tags = Checks.listOf(new String[]{"", ""});
    public List<Group> items;
    public AccountInfo listener;
}
