/*
 * Helpers for resolving stream playlists. parsePlaylistUrl picks the first usable stream URL from
 * M3U or PLS text and gives up on any text containing "#EXT-X-". Relative entries are resolved
 * against a base URL. downloadText fetches at most 64 KiB of a 2xx response as UTF-8 text and
 * refuses common audio content types.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PlaylistUtils {

    /**
     * Compared case-insensitively as prefixes; an entry containing "://" is kept only if it starts
     * with one of these.
     */
    public static final List<String> SUPPORTED_SCHEMES = Arrays.asList("http://", "https://", "rtmp://", "rtsp://");

    public static String parsePlaylistUrl(final String text, final String baseUrl) {
        if (!TextHelpers.contains(text, "#EXT-X-", false)) {
            // PLS mode: the text, after leading whitespace, starts with "[playlist]" in any case.
            boolean isPlaylist = StringAffixes.startsWith(TextHelpers.trimStart(text).toString(), "[playlist]", true);
            Iterator lines = StringUtils.lines(text).iterator();
            while (lines.hasNext()) {
                String entry = TextHelpers.trim((String) lines.next()).toString();
                if (entry.length() != 0) {
                    // Blank lines and lines starting with "#" are skipped.
                    if (!StringAffixes.startsWith(entry, "#", false)) {
                        if (isPlaylist) {
                            // In PLS mode only lines starting with "File" (any case) that contain
                            // "=" count, and the trimmed text after "=" is used, so "File1=
                            // live.aac" gives "live.aac".
                            if (!StringAffixes.startsWith(entry, "File", true) || !TextHelpers.contains(entry, '=')) {
                                continue;
                            }
                            entry = TextHelpers.trim(TextHelpers.substringAfter('=', entry, entry)).toString();
                        }
                        if (entry.length() != 0) {
                            if (TextHelpers.contains(entry, "://", false)) {
                                Iterable iterable = SUPPORTED_SCHEMES;
                                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                    continue;
                                }
                                boolean matches = false;
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    if (StringAffixes.startsWith(entry, (String) it.next(), true)) {
                                        matches = true;
                                        break;
                                    }
                                }
                                // An absolute URL with another scheme is skipped and the next line
                                // is tried.
                                if (!matches) {
                                    continue;
                                }
                            }
                            // An absolute URL with a supported scheme is returned unchanged.
                            if (TextHelpers.contains(entry, "://", false)) {
                                return entry;
                            }
                            try {
                                // Relative entries follow java.net.URL resolution: a base ending
                                // in "/radio/list.m3u" plus "live.aac" gives ".../radio/live.aac".
                                // A malformed base or entry is ignored and scanning goes on.
                                return new URL(new URL(baseUrl), entry).toString();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }
        // Reached when no line qualifies, or at once for "#EXT-X-" text.
        return null;
    }

    /**
     * Returns null for a non-2xx status or an audio content type. IOExceptions from connecting or
     * reading propagate, and the connection is disconnected on every path.
     */
    public static String downloadText(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            // Connect and read each time out after 6 seconds.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setInstanceFollowRedirects(true);
            int code = conn.getResponseCode();
            if (200 <= code && code < 300) {
                String contentType = conn.getContentType();
                // A missing content type becomes "", which never counts as audio.
                String ctLower = contentType != null ? contentType.toLowerCase(Locale.ROOT) : "";
                boolean isBinary = StringAffixes.startsWith(ctLower, "audio/mpeg", false)
                        || StringAffixes.startsWith(ctLower, "audio/aac", false)
                        || StringAffixes.startsWith(ctLower, "audio/ogg", false);
                if (isBinary) return null;

                // The loop stops when the 65,536-byte buffer is full or read returns 0 or -1, so
                // longer bodies are cut off at 64 KiB.
                byte[] buffer = new byte[65536];
                int bytesRead = 0;
                try (InputStream is = conn.getInputStream()) {
                    while (bytesRead < buffer.length) {
                        int n = is.read(buffer, bytesRead, buffer.length - bytesRead);
                        if (n <= 0) break;
                        bytesRead += n;
                    }
                }
                // Decoded as UTF-8 whatever charset the response declares.
                return new String(buffer, 0, bytesRead, CharsetHolder.UTF_8);
            }
            return null;
        } finally {
            conn.disconnect();
        }
    }

}
