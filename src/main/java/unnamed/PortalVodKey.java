package unnamed;

/**
 * What a portal VOD item keeps in its extra JSON (StreamUrlResolver): the item id and the optional
 * "m", "sn" (season) and "ep" (episode) values.
 */
public final class PortalVodKey {
    public final String id;
    public final String media;
    public final String season;
    public final String episode;

    public PortalVodKey(String id, String media, String season, String episode) {
        this.id = id;
        this.media = media;
        this.season = season;
        this.episode = episode;
    }
}
