package unnamed;

import java.util.Locale;

/**
 * Tells the format of a media library source from its URL and the first characters read from it
 * (PlaylistSource2.fetchChildren and handleRequest): 1 an M3U playlist ("#EXTM3U" or "#EXTINF" in the head,
 * or an .m3u/.m3u8 path), 2 a JSON catalogue (Config; the head starts with '{' or '['), 0 anything else,
 * which is read as nothing. The copy also reads formats 3 (ParserFactory.load) and 4 (PlaylistResolver),
 * but how a source of those was told apart is not in it, so they are never answered.
 */
public final class MediaLibraryFormat {
    private MediaLibraryFormat() {
    }

    public static int detectFormat(String url, String head) {
        String text = head.replace("\u0000", "");
        if (text.length() > 0 && text.charAt(0) == '\uFEFF') {
            text = text.substring(1);
        }
        String trimmed = text.trim();
        if (trimmed.contains("#EXTM3U") || trimmed.contains("#EXTINF")) {
            return 1;
        }
        int query = url.indexOf('?');
        String path = (query >= 0 ? url.substring(0, query) : url).toLowerCase(Locale.ROOT);
        if (path.endsWith(".m3u") || path.endsWith(".m3u8")) {
            return 1;
        }
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return 2;
        }
        return 0;
    }
}
