/*
 * Starts a local HTTP server for each test, serves one manifest per streaming format, and has the
 * player core prepare a source from the matching builder. Each test pumps the main looper until
 * the core's state is 3, then inspects the parsed manifest the builder kept: DASH periods,
 * protection and the clock offset from its UTC timing route; Smooth Streaming duration and
 * protection data; and HLS variant and rendition URLs resolved against the master playlist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The r1 renderer builders: manifest fetched and parsed (DASH also resolves its UTC timing), then the renderers built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class R1ManifestBuildersTest {
    /**
     * Created by each test on a free port and stopped after it, so one test's routes never reach
     * another.
     */
    HttpServer server;

    /**
     * Registers a route that answers every request with status 200 and the body as UTF-8; the
     * length sent is the byte count, not the character count.
     */
    void serve(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Polls up to 400 times, each round advancing the main looper's clock by 10 ms so posted
     * callbacks run, and sleeping 5 ms so the server thread can answer. That bounds the wait near
     * 2 s of real time, after which the final assertion fails.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void liveManifestTakesTheClockOffsetOfItsUtcTiming() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Served as an http-xsdate timestamp; the offset check below uses its epoch milliseconds.
        serve("/time", "2026-01-01T00:00:00Z\n");
        serve("/live.mpd", "<?xml version=\"1.0\"?><MPD type=\"dynamic\">"
                + "<UTCTiming schemeIdUri=\"urn:mpeg:dash:utc:http-xsdate:2014\" value=\"" + base + "/time\"/>"
                + "<Period id=\"p0\"><AdaptationSet mimeType=\"video/mp4\">"
                + "<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>"
                + "<Representation id=\"v1\" bandwidth=\"800000\"/></AdaptationSet>"
                + "<AdaptationSet contentType=\"audio\"><Representation id=\"a1\" mimeType=\"audio/mp4\" bandwidth=\"64000\"/></AdaptationSet>"
                + "</Period></MPD>");
        server.start();

        DashMediaSourceFactory builder = new DashMediaSourceFactory(RuntimeEnvironment.getApplication(), "test", base + "/live.mpd");
        PlayerCore core = new PlayerCore(builder, null);
        core.prepareSource();
        ManifestHandler handler = builder.loaderHelper;
        waitFor(() -> core.state == 3);

        assertTrue(handler.manifest.dynamic);
        PeriodGroup period = handler.manifest.getGroup(0);
        assertEquals(2, period.sections.size());
        // Adaptation sets are numbered in document order, 0 for video and 1 for audio; only the
        // first carries the protection value.
        assertEquals(0, period.sections.get(0).sectionId);
        assertEquals("cenc", period.sections.get(0).extras.get(0).value);
        assertEquals(1, period.sections.get(1).sectionId);
        // The clock offset is the served time in epoch milliseconds minus the time the loader
        // recorded at its start, so it is checked against the loader's own field rather than a
        // fixed number.
        assertEquals(1767225600000L - handler.loader.startTimeMs, handler.clockOffset);
    }

    @Test
    public void smoothStreamingManifestIsReadBeforeTheRenderers() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        serve("/ss/Manifest", "<?xml version=\"1.0\"?><SmoothStreamingMedia MajorVersion=\"2\" Duration=\"600000000\" IsLive=\"TRUE\">"
                + "<Protection><ProtectionHeader SystemID=\"9a04f079-9840-4286-ab92-e65be0885f95\">AAEC</ProtectionHeader></Protection>"
                + "<StreamIndex Type=\"video\"/><StreamIndex Type=\"audio\"/></SmoothStreamingMedia>");
        server.start();

        // The builder adds the /Manifest suffix to a bare URL.
        ManifestLoader builder = new ManifestLoader(RuntimeEnvironment.getApplication(), "test", base + "/ss");
        PlayerCore core = new PlayerCore(builder, null);
        core.prepareSource();
        waitFor(() -> core.state == 3);

        StreamManifest manifest = builder.activeTask.loader.manifest;
        assertTrue(manifest.isLive);
        // Smooth Streaming durations count 10,000,000 ticks per second by default, so 600,000,000
        // ticks are 60 s, or 60,000,000 us.
        assertEquals(60_000_000L, manifest.durationUs);
        assertEquals(2, manifest.streamTypes.size());
        // The protection header's data, taken from the element text, is expected to hold three
        // bytes.
        assertEquals(3, manifest.part.data.length);
    }

    @Test
    public void hlsMasterPlaylistWithRenditionsBuildsTheRenderers() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        serve("/hls/master.m3u8", "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",URI=\"audio/en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"Deutsch\",URI=\"subs/de.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\"\n"
                + "video/720.m3u8\n");
        server.start();

        LoaderHandle builder = new LoaderHandle(RuntimeEnvironment.getApplication(), "test", base + "/hls/master.m3u8");
        PlayerCore core = new PlayerCore(builder, null);
        core.prepareSource();
        waitFor(() -> core.state == 3);

        // Relative URIs resolve against the master's directory /hls/, so video/720.m3u8 becomes
        // base/hls/video/720.m3u8; the single subtitle rendition lands in tertiaryItems.
        ItemSection master = (ItemSection) builder.loader.source.manifest;
        assertEquals(base + "/hls/video/720.m3u8", master.primaryItems.get(0).id);
        assertEquals(1280000, master.primaryItems.get(0).format.bitrate);
        assertEquals(base + "/hls/audio/en.m3u8", master.secondaryItems.get(0).id);
        assertEquals(1, master.tertiaryItems.size());
    }
}
