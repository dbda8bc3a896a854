/*
 * Picks a stream format name for a URI by trying sources in a fixed order and returning the first
 * match. The order is a "sfl" override from the channel or chapter, then the URI scheme, then path
 * suffixes, then the extension of the last path segment, then the provider's display name, then
 * the global streamFormat setting. If none match it returns "hls".
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Locale;

public final class UriFormatDetector {

    public static String detectFormat(Uri uri, StreamProvider provider, Channel2 channel, ChapterNode chapterNode) {
        String str;
        String str2 = null;

        // The chapter attribute is read only when there is no channel or the channel has no "sfl"
        // extra.
        String phpStr = channel != null ? channel.getExtra("sfl") : null;
        if (phpStr == null) {
            phpStr = chapterNode != null ? chapterNode.getAttribute("sfl") : null;
        }
        String base64 = StreamFormats.decode(phpStr);
        if (base64 != null) {
            StreamFormat encrypted = new StreamFormat(base64);
            // A decoded "?" sets no override, so detection goes on to the URI checks.
            if (base64.equals("?")) {
                encrypted = null;
            }
            String v01 = encrypted != null ? encrypted.value : null;

            if (v01 != null) {
                return v01;
            }
        }

        String scheme = uri.getScheme();
        if (scheme != null) {
            if (scheme.length() != 0) {
                scheme = scheme.toLowerCase(Locale.ROOT);
            }

            // Schemes not listed here go on to the path checks, and rtmp is reported as "ts".
            switch (scheme) {
                case "udp":
                    return "udp";
                case "rtmp":
                    return "ts";
                case "rtp":
                    return "rtp";
                case "rtsp":
                    return "rtsp";
                default:
                    break;
            }
        }

        String path = uri.getPath();
        if (path != null) {
            if (path.length() != 0) {
                // Lower-casing makes the suffix checks ignore case: "/Live/Index.M3U8" gives
                // "hls".
                str = path.toLowerCase(Locale.ROOT);
            } else {
                str = path;
            }

            if (StringAffixes.endsWith(str, ".mpd", false) || StringAffixes.endsWith(str, ".mpd/manifest", false)) {
                return "mpd";
            }

            if (StringAffixes.endsWith(str, ".m3u8", false)) {
                return "hls";
            }

            if (StringAffixes.endsWith(str, ".ism", false) || StringAffixes.endsWith(str, ".isml", false) || StringAffixes.endsWith(str, ".ism/manifest", false) || StringAffixes.endsWith(str, ".isml/manifest", false)) {
                // Android's getPath leaves out the query, so these markers match only when they
                // appear in the path itself. "/a/b.isml/manifest" with neither marker gives "ss".
                if (StringUtils.contains(str, "format=mpd-time-csf", false)) {
                    return "mpd";
                }

                if (StringUtils.contains(str, "format=m3u8-csf", false)) {
                    return "hls";
                }

                return "ss";
            }

            if (StringAffixes.startsWith(str, "/ace/getstream", false)) {
                return "ts";
            }
        }

        str = uri.getLastPathSegment();
        if (str != null) {
            if (str.length() != 0) {
                str = str.toLowerCase(Locale.ROOT);
            }

            // Takes the text after the last dot, or the whole segment if it has no dot: "seg.TS"
            // becomes "ts", and that is checked against the set of names mapped to "ts".
            String str1 = StringUtils.substringAfterLast('.', str, str);
            if (((HashSet) MediaSourceBuilder.lazyLogger.getValue()).contains(str1)) {
                return "ts";
            }

            if (ObjectUtils.areEqual(str1, "mpd")) {
                return "mpd";
            }

            // Catches a bare "mpegts" segment, which has no extension.
            if (str.equals("mpegts")) {
                return "ts";
            }
        }

        // Only an exact "hls" or "ts" from the provider is used, and any other name falls through.
        String name = provider != null ? provider.getDisplayName(channel) : null;
        if (ObjectUtils.areEqual(name, "hls")) {
            return "hls";
        }

        if (ObjectUtils.areEqual(name, "ts")) {
            return "ts";
        }

        // The global setting is read last, and a "?" there also counts as no choice.
        phpStr = Settings2.streamFormat.stringValue(true);
        base64 = StreamFormats.decode(phpStr);
        if (base64 != null) {
            StreamFormat encrypted = new StreamFormat(base64);
            str2 = encrypted.value;
            if (str2 != null && str2.equals("?")) {
                encrypted = null;
            }
            str2 = encrypted != null ? encrypted.value : null;
        }
        return str2 != null ? str2 : "hls";
    }
}
