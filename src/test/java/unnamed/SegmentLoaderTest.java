/*
 * Runs the segment loader against an in-process HTTP server whose responses come from a
 * path-to-bytes map, writing into an in-memory sink and recording listener calls. A "path#next"
 * entry makes the first fetch of a path return its current body and later fetches the replacement,
 * which stands for a live playlist reload. The tests compare result fields, the bytes of each
 * named output file and the tab-separated index text with hand-worked values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A recording's download from a local server. An archive HLS piece is copied segment by
 * segment into part01.ts (an AES-128 segment decrypted, a skipped media sequence reported as a
 * hole); fMP4 segments go into a track file with the index RecordingServer reads; an error status
 * fails the download with Http. The listener hears the format once ("ts", or "multi" for indexed
 * segments), which the recording stores. Audio that comes apart is taken in the wanted language
 * and indexed beside the video.
 */
public class SegmentLoaderTest {
    private HttpServer server;
    /**
     * Keyed by request path; a missing key answers 404.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private String base;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = files.get(path);
            // The first request sees the original body; the "#next" entry then replaces it and
            // stays, so every later request gets the replacement.
            byte[] next = files.get(path + "#next");
            if (next != null) files.put(path, next);
            // Length -1 tells the server no body follows, as in the 404 case.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Keeps each opened stream in a map under the file name the loader asked for, so tests read
     * output by name; opening the same name twice replaces the earlier stream.
     */
    static final class MemorySink extends SegmentSink {
        final Map<String, ByteArrayOutputStream> out = new HashMap<>();

        OutputStream open(String name) {
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            out.put(name, s);
            return s;
        }

        @Override public OutputStream openSegmentStream(int number, String ext) { return open("part" + number + "." + ext); }
        @Override public OutputStream openTrackStream(int number, String track, String ext) { return open(track + number + "." + ext); }
        @Override public OutputStream openIndexStream(String track) { return open(track + ".idx"); }
        @Override public long availableBytes() { return -1L; }
    }

    /**
     * Records holes as position/byte/gap strings and the first argument of onError, which the
     * tests expect to be the format, reported once per download.
     */
    static final class Events implements DownloadListener {
        final List<String> holes = new ArrayList<>();
        final List<String> formats = new ArrayList<>();
        @Override public void onLog(String line) {}
        @Override public void onError(String format, String line) { formats.add(format); }
        @Override public void onProgress(int segments, long bytes, long fileBytes) {}
        @Override public void onHole(long positionMs, long atByte, long gapMs, String reason) { holes.add(positionMs + "/" + atByte + "/" + gapMs); }
    }

    /**
     * Builds n transport-stream packets of 188 bytes, each starting with the sync byte 0x47 and
     * filled with one value, so the origin of copied bytes can be told apart.
     */
    private static byte[] ts(int n, int fill) {
        byte[] b = new byte[188 * n];
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47;
            for (int j = 1; j < 188; j++) b[i + j] = (byte) fill;
        }
        return b;
    }

    private SegmentLoader.Result load(String path, long maxWaitMs, SegmentSink sink, Events events) {
        return load(path, maxWaitMs, sink, events, Collections.emptyList());
    }

    /**
     * The source hands out the same URL with no headers for any position, and the loader fetches
     * through a fresh OkHttp client.
     */
    private SegmentLoader.Result load(String path, long maxWaitMs, SegmentSink sink, Events events, List<String> languages) {
        LoadOptions options = new LoadOptions(System.currentTimeMillis() + 60_000L, 0L, true, 0L, 0L, 0,
                languages, maxWaitMs, 0);
        SeekSource source = positionMs -> new MediaUrl(base + path, new HashMap<>(), false);
        return new SegmentLoader(options, source, new OkHttpDataFetcher(new OkHttpClient()), sink, events, 32).run();
    }

    @Test
    public void archivePieceIsCopiedDecryptedAndItsSkippedSegmentIsAHole() throws Exception {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = ts(2, 3);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // With no IV in the key tag, HLS uses the media sequence number as the IV, so the 16-byte
        // IV ends in 3 for segment 3.
        byte[] iv = new byte[16];
        iv[15] = 3;
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        files.put("/key", key);
        files.put("/s0.ts", ts(2, 1));
        // The playlist's relative "s1.ts" resolves under /live/, while "/s0.ts" is absolute on the
        // server.
        files.put("/live/s1.ts", ts(1, 2));
        // 376 plain bytes encrypt to 384 with PKCS5 padding; the padding has to be stripped for
        // the output to match.
        files.put("/s3.ts", cipher.doFinal(plain));
        // The first load of the playlist has segments 0 and 1; the reload starts at 3 and ends.
        files.put("/live/index.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\n/s0.ts\n#EXTINF:4.0,\ns1.ts\n").getBytes(StandardCharsets.UTF_8));
        // The reload starts at sequence 3 and ends the list, so sequence 2 is never listed.
        files.put("/live/index.m3u8#next", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:3\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"/key\"\n#EXTINF:2.5,\n/s3.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        MemorySink sink = new MemorySink();
        Events events = new Events();

        SegmentLoader.Result r = load("/live/index.m3u8", 1000L, sink, events);

        assertEquals(FinishReason.Ended, r.reason);
        // Three segments are copied; their durations 4 + 4 + 2.5 s give 10,500 ms.
        assertEquals(3, r.segments);
        assertEquals(10_500L, r.durationMs);
        assertEquals("ts", r.videoFormat);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(ts(2, 1));
        expected.write(ts(1, 2));
        expected.write(plain);
        assertArrayEquals(expected.toByteArray(), sink.out.get("part1.ts").toByteArray());
        assertEquals(Collections.singletonList("ts"), events.formats);
        // The hole sits at 8,000 ms after two 4 s segments, at byte 564 (376 + 188 written so
        // far), and spans 2,000 ms, one skipped segment at the 2 s target duration.
        assertEquals(Collections.singletonList("8000/564/2000"), events.holes);
    }

    @Test
    public void fmp4SegmentsAreIndexedAndAnErrorStatusFails() {
        files.put("/init.mp4", new byte[10]);
        files.put("/a.m4s", new byte[100]);
        files.put("/b.m4s", new byte[50]);
        files.put("/v.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-MAP:URI=\"init.mp4\"\n"
                + "#EXTINF:2.0,\na.m4s\n#EXTINF:1.5,\nb.m4s\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        // The higher-bandwidth variant, v.m3u8, is the one served; low.m3u8 would answer 404.
        files.put("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=100\nlow.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=900\nv.m3u8\n"
                .getBytes(StandardCharsets.UTF_8));
        MemorySink sink = new MemorySink();

        Events found = new Events();
        SegmentLoader.Result r = load("/master.m3u8", 1000L, sink, found);

        assertEquals(FinishReason.Ended, r.reason);
        assertTrue(r.segmented);
        assertEquals(Collections.singletonList("multi"), found.formats);
        assertEquals("mp4", r.videoFormat);
        // The track file holds the 10-byte init segment and both media segments: 10 + 100 + 50 =
        // 160 bytes.
        assertEquals(160, sink.out.get("v1.mp4").size());
        // Each line holds the file number (1, as in v1.mp4), byte offset, length, duration in ms
        // and a flag; the init entry has duration 0 and flag I, and offsets 10 and 110 are running
        // totals.
        assertEquals("1\t0\t10\t0\tI\n1\t10\t100\t2000\t\n1\t110\t50\t1500\t\n",
                new String(sink.out.get("v.idx").toByteArray(), StandardCharsets.UTF_8));

        Events events = new Events();
        // A missing playlist answers 404, ending the run as Failed with reason Http before any
        // format is reported.
        SegmentLoader.Result failed = load("/missing.m3u8", -1L, new MemorySink(), events);
        assertEquals(FinishReason.Failed, failed.reason);
        assertEquals(FailReason.Http, failed.failure);
        assertTrue(events.formats.isEmpty());
    }

    @Test
    public void audioApartInTheWantedLanguageMakesTwoIndexedTracks() {
        files.put("/m.m3u8", ("#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"en\",DEFAULT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"de\",URI=\"de.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=500,AUDIO=\"aud\"\nvid.m3u8\n").getBytes(StandardCharsets.UTF_8));
        files.put("/vid.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nv0.ts\n#EXTINF:2.0,\nv1.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        files.put("/de.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nd0.aac\n#EXTINF:2.0,\nd1.aac\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        files.put("/en.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ne0.aac\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        files.put("/v0.ts", ts(1, 1));
        files.put("/v1.ts", ts(1, 2));
        files.put("/d0.aac", new byte[]{(byte) 0xff, (byte) 0xf1, 1});
        files.put("/d1.aac", new byte[]{(byte) 0xff, (byte) 0xf1, 2, 3});
        MemorySink sink = new MemorySink();
        Events events = new Events();

        // Only "de" is wanted, so the German rendition is taken over the English default.
        SegmentLoader.Result r = load("/m.m3u8", 1000L, sink, events, Collections.singletonList("de"));

        assertEquals(FinishReason.Ended, r.reason);
        assertTrue(r.segmented);
        assertEquals("ts", r.videoFormat);
        assertEquals("aac", r.audioFormat);
        assertEquals(Collections.singletonList("multi"), events.formats);
        // Two 188-byte packets give 376 bytes of video; the audio file is the two AAC segments
        // joined, 3 + 4 bytes.
        assertEquals(376, sink.out.get("v1.ts").size());
        assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xf1, 1, (byte) 0xff, (byte) 0xf1, 2, 3}, sink.out.get("a1.aac").toByteArray());
        assertEquals("1\t0\t188\t2000\t\n1\t188\t188\t2000\t\n", new String(sink.out.get("v.idx").toByteArray(), StandardCharsets.UTF_8));
        // Audio offsets run 0 and 3 with lengths 3 and 4, each segment 2,000 ms.
        assertEquals("1\t0\t3\t2000\t\n1\t3\t4\t2000\t\n", new String(sink.out.get("a.idx").toByteArray(), StandardCharsets.UTF_8));
    }
}
