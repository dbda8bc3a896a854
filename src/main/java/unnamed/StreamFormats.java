package unnamed;

import java.util.Locale;

/**
 * Reads a stream format name ("hls", "mpd", "ts"...; "?" for no override) as a channel, source or
 * setting gives it.
 */
public final class StreamFormats {
    private StreamFormats() {
    }

    /** The format in lower case without surrounding blanks; null when none is given. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        String format = text.trim();
        if (format.length() == 0) {
            return null;
        }
        return format.toLowerCase(Locale.ROOT);
    }
}
