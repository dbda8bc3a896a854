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

/** The r1 DASH builder: manifest fetched and parsed, its UTC timing resolved, then the renderers built. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashManifestTest {
    HttpServer server;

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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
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
        assertEquals(0, period.sections.get(0).sectionId);
        assertEquals("cenc", period.sections.get(0).extras.get(0).value);
        assertEquals(1, period.sections.get(1).sectionId);
        assertEquals(1767225600000L - handler.loader.startTimeMs, handler.clockOffset);
    }
}
