package unnamed;

import java.util.HashMap;

/**
 * The stream of a VOD item as the cast code fetches it: its URL with the item's (or the intent's)
 * User-Agent and Referer. Any such header means the device cannot fetch it by itself, so it goes
 * through the cast proxy.
 */
public final class CastSourceInfo implements SeekSource {
    public final ChapterNode item;
    public final String url;
    public final String userAgent;
    public final String referer;

    public CastSourceInfo(ChapterNode item, String url, String userAgent, String referer) {
        this.item = item;
        this.url = url;
        this.userAgent = userAgent;
        this.referer = referer;
    }

    @Override
    public final MediaUrl seek(long positionMs) {
        HashMap<String, String> headers = new HashMap<>();
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }
        if (referer != null) {
            headers.put("Referer", referer);
        }
        return new MediaUrl(url, headers, !headers.isEmpty());
    }
}
