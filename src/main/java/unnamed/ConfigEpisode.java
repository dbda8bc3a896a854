package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One episode of a media config's season: its number, texts, stream URL and sources, flags and details. */
public final class ConfigEpisode {
    public int number;
    public int year;
    public String title;
    public String url = "";
    public ArrayList<ConfigSource> sources;
    public ItemFlags flags;
    public List<String> genre;
    public List<String> country;
    public int releaseYear;
    public String description;
    public String lazyAttrUrl;
    public String sfl;
    public Map<String, String> meta;
}
