package unnamed;

import java.util.List;
import java.util.Map;

/** One playable item of a JSON media description: its stream, DRM, subtitles, seasons and details. */
public final class EpisodeData {
    public String name;
    public String category;
    /** The icon and background of the episode's category object (DispatchAction kind 5). */
    public String icon;
    public String background;
    public String video;
    public List videos;
    public String sourceFormat;
    public String runtimeAttrUrl;
    public String drm;
    public String drmKey;
    public String drmData;
    public Map headers;
    public List<PlaylistSubtitle> subtitles;
    public List seasons;
    public String tvShow;
    public Config.Details info;
    /** Episode and part numbers, when the entry gives them. */
    public int episode;
    public int part;
}
