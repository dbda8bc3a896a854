/*
 * Plain mutable holder for a channel's edges, size, depth, enabled flag, title, tags and label,
 * which starts empty.
 */
package unnamed;

import java.util.List;

public final class ChannelOptions {
    public int bottom;
    public int depth;
    public boolean enabled;
    public int height;
    public String label = "";
    public int left;
    public int right;
    public List<String> tags;
    public String title;
    public int top;
    public int width;
}
