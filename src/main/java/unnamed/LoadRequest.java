/*
 * Holds the mutable inputs, progress flags and results of one load. Its mode defaults to 1, and
 * tags starts as a two-entry list.
 */
package unnamed;

import java.util.List;

public final class LoadRequest {
    public XtreamPlaylistUrls source;
    public GroupSettings group;
    public boolean cancelled;
    public boolean finished;
    public boolean sorted;
    public int mode = 1;
    public String label;
    public long timestamp;
    public int count;
    public List<String> tags = Checks.listOf(new String[]{"", ""});
    public List<ChannelGroup> items;
    public AccountInfo listener;
}
