package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The channel's DRM extras ("d-t" type, "d-k" keys, "d-u" licence URL), read for Java and
 * Kotlin callers alike (moved here from MediaRequestUtilsKt).
 */
public final class ChannelDrm {
    private static final Pattern KID_KEY = Pattern.compile("^[0-9a-fA-F-]{32,36}:[0-9a-fA-F]{32}$");

    private ChannelDrm() {
    }

    public static String drmScheme(Channel2 channel) {
        // A usable clear key means no DRM scheme; otherwise any of d-t, d-k or d-u marks the channel
        // as "drm".
        if (extractClearKey(channel) != null) {
            return null;
        }
        if (channel.getExtra("d-t") == null && channel.getExtra("d-k") == null && channel.getExtra("d-u") == null) {
            return null;
        }
        return "drm";
    }

    public static String extractClearKey(Channel2 channel) {
        String t = channel.getExtra("d-t");
        if (t != null) {
            t = t.toLowerCase(Locale.ROOT);
        }
        String k = channel.getExtra("d-k");
        // Only the first comma-separated entry is used, and only when the type is missing or names
        // clearkey.
        if (k != null && (t == null || t.contains("clearkey") || t.contains("org.w3.clearkey"))) {
            // "kidHex:keyHex"; "a,b" -> "a"
            String kid2key = k.trim().split(",", -1)[0].trim();
            // Key id of 32–36 hex digits or dashes, then a colon and a 32-digit hex key; the result is
            // lowercased with dashes removed.
            if (KID_KEY.matcher(kid2key).matches()) {
                return kid2key.toLowerCase(Locale.ROOT).replace("-", "");
            }
        }
        return null;
    }
}
