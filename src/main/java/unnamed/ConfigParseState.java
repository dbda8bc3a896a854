package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One show entry of a media config while it is read: its texts, icon and stream sources, group
 * label, flags, details and its seasons. A show with an icon source is one item; otherwise its
 * seasons make a group tree.
 */
public final class ConfigParseState {
    public String title;
    public String iconSource;
    public ArrayList<ConfigSource> sources;
    public ArrayList<ConfigSeason> seasons;
    public boolean useDefaultParent;
    public String label;
    public String programId;
    public String note;
    public ItemFlags flags;
    public List<String> genre;
    public List<String> country;
    public int releaseYear;
    public String description;
    public String lazyAttrUrl;
    public String sfl;
    public Map<String, String> meta;
}
