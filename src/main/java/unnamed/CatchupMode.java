package unnamed;

import java.util.Locale;

/**
 * How a channel's archive (catch-up) link is made from its live link, chosen by the channel's
 * catch-up attribute, then the account's, then the playlist's default. Default uses the source
 * template as it is (and works as Shift without one); Append joins the source onto the link;
 * Shift adds the start time as query parameters; Flussonic puts the start into the file name.
 */
public enum CatchupMode {
    Default,
    Append,
    Shift,
    Flussonic;

    /** What the link is made from: the source template, the account and the start (epoch seconds). */
    public static final class ShiftContext {
        public final String source;
        public final Object account;
        public final int startSeconds;

        public ShiftContext(String source, Object account, int startSeconds) {
            this.source = source;
            this.account = account;
            this.startSeconds = startSeconds;
        }
    }

    /** The modes by the names playlists and accounts give them. */
    public static final class LookupTable {
        public static CatchupMode findByKey(String key) {
            if (key == null) {
                return null;
            }
            String name = key.trim().toLowerCase(Locale.ROOT);
            for (CatchupMode mode : values()) {
                if (mode.name().toLowerCase(Locale.ROOT).equals(name)) {
                    return mode;
                }
            }
            return null;
        }
    }

    /** The archive link for the resolved live (or source) link. */
    public final String apply(String url, ShiftContext context) {
        switch (this) {
            case Shift: {
                long now = (System.currentTimeMillis() + Clock.offset) / 1000L;
                char separator = url.indexOf('?') >= 0 ? '&' : '?';
                return url + separator + "utc=" + context.startSeconds + "&lutc=" + now;
            }
            case Flussonic: {
                int query = url.indexOf('?');
                String path = query >= 0 ? url.substring(0, query) : url;
                String rest = query >= 0 ? url.substring(query) : "";
                int slash = path.lastIndexOf('/');
                String file = path.substring(slash + 1);
                String base = path.substring(0, slash + 1);
                String shifted = file.endsWith(".m3u8")
                        ? "timeshift_abs-" + context.startSeconds + ".m3u8"
                        : "timeshift_abs/" + context.startSeconds;
                return base + shifted + rest;
            }
            default:
                return url;
        }
    }
}
