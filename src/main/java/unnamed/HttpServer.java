package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.RecordingServer;

/**
 * The local HTTP server's file side (SwitchRunnable kind 9 answers each request): /routeKey/id/path
 * serves the file path of the source registered under id, whole or by byte range.
 */
public final class HttpServer {
    public static final HttpServer INSTANCE = new HttpServer();

    /** The first path segment every URL carries; a random one per process. */
    public static final String routeKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    /** The sources served, by id. */
    public static final Map<Integer, RecordingSource> sources = new ConcurrentHashMap<>();

    /** Finds the source of an id, or null. */
    public static volatile Function1<Integer, RecordingSource> lookup = new Function1<Integer, RecordingSource>() {
        @Override
        public RecordingSource invoke(Integer id) {
            return sources.get(id);
        }
    };

    public static String readLine(BufferedInputStream input) throws IOException {
        return RecordingServer.readLine(input);
    }

    public static void sendStatus(OutputStream out, int code) throws IOException {
        RecordingServer.writeStatus(out, code);
    }

    /**
     * Sends the file with headers: 200 for the whole file, 206 for a range (from-to, from- or the
     * last suffixLength bytes), 416 for a range past the end, 404 for a missing file.
     */
    public static void serve(OutputStream out, boolean headOnly, RecordingSource source, String path, Long rangeStart, Long rangeEnd, Long suffixLength) throws IOException {
        long size = source.files.fileSize(source.dir, path);
        if (size < 0L) {
            sendStatus(out, 404);
            return;
        }
        boolean ranged = rangeStart != null || suffixLength != null;
        long from = rangeStart != null ? rangeStart.longValue() : suffixLength != null ? Math.max(0L, size - suffixLength.longValue()) : 0L;
        long to = Math.min(rangeEnd != null ? rangeEnd.longValue() : size - 1L, size - 1L);
        if (ranged && from > to) {
            sendStatus(out, 416);
            return;
        }
        long remaining = Math.max(0L, to - from + 1L);
        StringBuilder sb = new StringBuilder(ranged ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        sb.append("Content-Type: ").append(contentType(path));
        sb.append("\r\nContent-Length: ").append(remaining);
        sb.append("\r\nAccept-Ranges: bytes\r\n");
        if (ranged) {
            sb.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(size).append("\r\n");
        }
        out.write(sb.append("Connection: close\r\n\r\n").toString().getBytes(CharsetHolder.UTF_8));
        if (headOnly || remaining == 0L) {
            out.flush();
            return;
        }
        try (InputStream input = source.files.openStream(from, source.dir, path)) {
            byte[] buf = new byte[65536];
            while (remaining > 0L) {
                int read = input.read(buf, 0, (int) Math.min(buf.length, remaining));
                if (read < 0) {
                    break;
                }
                out.write(buf, 0, read);
                remaining -= read;
            }
        }
        out.flush();
    }

    private static String contentType(String path) {
        String name = path.toLowerCase(java.util.Locale.ROOT);
        if (name.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".aac")) {
            return "audio/aac";
        }
        return "video/mp2t";
    }
}
