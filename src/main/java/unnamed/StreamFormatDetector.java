package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import studio.daldefen.ottnavigator.integration.cast.CastStreamType;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;
import studio.daldefen.ottnavigator.integration.cast.NamedSource;
import studio.daldefen.ottnavigator.integration.cast.TsStream;
import studio.daldefen.ottnavigator.integration.cast.UrlSource;

/**
 * Finds how the cast server can serve a channel: it reads the first bytes of the stream and its
 * Content-Type. HLS and plain MPEG-TS are remuxed (TsStream), DASH is named as such, an MP4 or
 * Matroska file is served as one file with byte ranges (NamedSource); anything else cannot be
 * served (UrlSource, whose label says what was found). The probe sends the stream's own headers.
 */
public final class StreamFormatDetector {
    private static final int PROBE_SIZE = 4096;

    private StreamFormatDetector() {
    }

    public static Mp4Boxes detect(String url, Map<String, String> headers) throws IOException {
        if (url == null || url.isEmpty()) {
            return new UrlSource("?");
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), HttpUtils.INSTANCE.trimHeaderValue(header.getValue()));
            }
        }
        Request request = builder.build();
        try (Response response = ((OkHttpClient) HttpUtils.lazyClient.getValue()).newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return new UrlSource(String.valueOf(response.code()));
            }
            ResponseBody body = response.body();
            String contentType = body != null && body.contentType() != null ? body.contentType().toString().toLowerCase(Locale.ROOT) : "";
            byte[] head = body != null ? readHead(body.byteStream()) : new byte[0];
            return classify(contentType, head);
        }
    }

    private static Mp4Boxes classify(String contentType, byte[] head) {
        String text = new String(head, StandardCharsets.ISO_8859_1).trim();
        if (text.startsWith("#EXTM3U") || contentType.contains("mpegurl")) {
            return new TsStream("video/mpeg", "ts", CastStreamType.Hls);
        }
        if (text.startsWith("<?xml") && text.contains("<MPD") || text.startsWith("<MPD") || contentType.contains("dash+xml")) {
            return new TsStream("video/mpeg", "ts", CastStreamType.Dash);
        }
        // MPEG-TS packets are 188 bytes, each starting with the sync byte 0x47.
        if (head.length > 0 && head[0] == 0x47 && (head.length <= 188 || head[188] == 0x47)) {
            return new TsStream("video/mpeg", "ts", CastStreamType.Ts);
        }
        if (head.length >= 8 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
            return new NamedSource("video/mp4", "mp4");
        }
        if (head.length >= 4 && (head[0] & 0xFF) == 0x1A && (head[1] & 0xFF) == 0x45 && (head[2] & 0xFF) == 0xDF && (head[3] & 0xFF) == 0xA3) {
            return new NamedSource("video/x-matroska", "mkv");
        }
        return new UrlSource(contentType.isEmpty() ? "?" : contentType);
    }

    private static byte[] readHead(InputStream in) throws IOException {
        byte[] buffer = new byte[PROBE_SIZE];
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        byte[] head = new byte[total];
        System.arraycopy(buffer, 0, head, 0, total);
        return head;
    }
}
