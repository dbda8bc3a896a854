package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.io.FilesKt;
import okhttp3.MediaType;

/**
 * An external subtitle file of the VOD player: where it is fetched from (with the request
 * headers of the stream), the languages that choose its text encoding, and the shift the user set
 * (offset, ms; a positive shift shows each line later). The file is fetched and parsed once, off
 * the main thread, on the first load; until then load answers null.
 */
public final class SubtitleSource {
    /** Tried in this order: the first whose canParse accepts the text parses it. */
    public static final List<SubtitleFormat> formats = Arrays.asList(new AssSubtitleParser(), new SubtitleParser3(), new SubtitleParser2());

    public final String url;
    public final Map<String, String> headers;
    public final String language;
    public final String fallbackLanguage;
    public long offset;

    public volatile List<TimedCues> cues;
    public boolean started;

    /** One timed group of lines as a parser hands it on. */
    public static final class TimedCues {
        public final long startMs;
        public final long endMs;
        public final List items;

        public TimedCues(long startMs, long endMs, List items) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.items = items;
        }
    }

    /** mask marks the arguments a caller leaves at their defaults; the player gives all four. */
    public SubtitleSource(String url, Map<String, String> headers, String language, String fallbackLanguage, int mask) {
        this.url = url;
        this.headers = headers;
        this.language = language;
        this.fallbackLanguage = fallbackLanguage;
    }

    /** The lines (SubtitleItem) to show at this playback position, or null. */
    public final List load(long positionMs) {
        List<TimedCues> groups = cues;
        if (groups == null) {
            if (!started) {
                started = true;
                Clock.execute(() -> {
                    cues = parse(fetchText());
                    return Unit.INSTANCE;
                });
            }
            return null;
        }
        long time = positionMs - offset;
        ArrayList shown = null;
        for (TimedCues group : groups) {
            if (group.startMs <= time && time < group.endMs) {
                if (shown == null) {
                    shown = new ArrayList();
                }
                shown.addAll(group.items);
            }
        }
        return shown;
    }

    /** The file's text, decoded by its charset or by the languages; null when it can't be had. */
    public final String fetchText() {
        try {
            byte[] bytes;
            String charset = null;
            if (HttpUtils.isFileUrl(url)) {
                bytes = FilesKt.readBytes(new File(url.startsWith("/") ? url : android.net.Uri.parse(url).getPath()));
            } else if (url.startsWith("netfs://")) {
                // A file on one of the network shares the user added.
                bytes = NetFsServers.readFileBytes(url);
                if (bytes == null) {
                    return null;
                }
            } else {
                final ByteArrayOutputStream body = new ByteArrayOutputStream();
                final boolean[] received = new boolean[1];
                HttpResult result = HttpUtils.INSTANCE.streamResource(url, headers, (InputStream in) -> {
                    if (in != null) {
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                body.write(buffer, 0, n);
                            }
                            received[0] = true;
                        } catch (IOException e) {
                            Clock.logError(e, null);
                        }
                    }
                    return Unit.INSTANCE;
                });
                if (!received[0]) {
                    return null;
                }
                bytes = body.toByteArray();
                String contentType = result.headers != null ? result.headers.get("Content-Type") : null;
                MediaType type = contentType != null ? MediaType.parse(contentType) : null;
                if (type != null && type.charset() != null) {
                    charset = type.charset().name();
                }
            }
            return TextDecoder.decodeBytes(language, charset, fallbackLanguage, bytes);
        } catch (Exception e) {
            Clock.logError(e, null);
            return null;
        }
    }

    /** The timed groups of the text; an empty list when no format takes it. */
    /**
     * The text of an OpenSubtitles file by its id (CachedContentLoader, "opensubtitles://" URLs). The
     * OpenSubtitles client (an outside service) is lost in this copy, like its search (PlayerInfoDialog), so
     * this throws.
     */
    public static String fetch(String fileId) {
        throw new IllegalStateException("OpenSubtitles download");
    }

    public static List<TimedCues> parse(String text) {
        final ArrayList<TimedCues> groups = new ArrayList<>();
        if (text == null) {
            return groups;
        }
        List<String> lines = Arrays.asList(text.split("\n"));
        for (SubtitleFormat format : formats) {
            if (format.canParse(lines)) {
                try {
                    format.parse(new StringReader(text), (startMs, endMs, items) -> groups.add(new TimedCues(startMs, endMs, items)));
                } catch (IOException e) {
                    Clock.logError(e, null);
                }
                break;
            }
        }
        return groups;
    }
}
