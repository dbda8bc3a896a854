package unnamed;

/**
 * Keys of a playlist entry's attributes (M3U "#EXTINF" and "#EXTM3U" attributes and the tags the
 * XML, JSON and text parsers fill in the same map). {@link #key} is the M3U attribute name, or null
 * for tags that no M3U attribute carries.
 */
public enum M3uTag {
    NAME(null),
    CH_ID("channel-id"),
    CH_NUMBER("tvg-chno"),
    TVG_ID("tvg-id"),
    TVG_NAME("tvg-name"),
    TVG_LOGO("tvg-logo"),
    TVG_SHIFT("tvg-shift"),
    TVG_REC("tvg-rec"),
    URL_TVG("url-tvg"),
    GROUP_TITLE("group-title"),
    GROUP_LOGO("group-logo"),
    PARENT_CODE("parent-code"),
    ADULT("adult"),
    CATCHUP("catchup"),
    CATCHUP_DAYS("catchup-days"),
    CATCHUP_SOURCE("catchup-source"),
    CATCHUP_TIME("catchup-time"),
    TYPE("type"),
    USER_AGENT("user-agent"),
    REFERRER("referrer"),
    HTTP_HEADERS(null),
    EXT_HTTP(null),
    AUDIO_TRACK("audio-track"),
    VIDEO_TRACK("video-track"),
    BL_AUDIO_TRACK(null),
    BL_VIDEO_TRACK(null),
    DRM_TYPE(null),
    DRM_KEY(null),
    DRM_URL(null),
    DRM_DATA(null),
    SOURCE_FORMAT(null),
    EXPIRES(null),
    LAZY_ATTRS_URL(null),
    EVENT_START(null),
    EVENT_END(null),
    CODEC(null),
    SEEK_PREVIEW(null),
    KEY_NAME(null),
    KEY_PATH(null),
    VOD_LIBRARY(null),
    MAX_CONN(null),
    BILLED_TILL(null),
    BILLED_MSG(null),
    REFRESH(null),
    REFRESH_AT(null),
    CATCHUP_TYPE(null);

    public final String key;

    M3uTag(String key) {
        this.key = key;
    }

    /** The tag of an M3U attribute name (case-insensitive), or null for names this program ignores. */
    public static M3uTag forKey(String name) {
        if (name.equalsIgnoreCase("x-tvg-url")) {
            return URL_TVG;
        }
        for (M3uTag tag : values()) {
            if (tag.key != null && tag.key.equalsIgnoreCase(name)) {
                return tag;
            }
        }
        return null;
    }
}
