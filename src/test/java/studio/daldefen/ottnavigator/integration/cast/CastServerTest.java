package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.ChannelRecord;
import unnamed.MediaUrl;

/** The renderer fetches the published file from the phone's cast server, which proxies the upstream with ranges. */
public class CastServerTest {
    static final byte[] MOVIE = "0123456789abcdefghij".getBytes(StandardCharsets.US_ASCII);
    HttpServer upstream;
    boolean upstreamIgnoresRange;

    @Before
    public void startUpstream() throws Exception {
        upstream = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        upstream.createContext("/movie.mp4", exchange -> {
            String range = upstreamIgnoresRange ? null : exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (MOVIE.length - 1) + "/" + MOVIE.length);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, MOVIE.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(MOVIE, from, MOVIE.length - from);
            }
        });
        upstream.start();
    }

    @After
    public void stop() {
        CastServer.INSTANCE.setSession(null);
        CastServer.INSTANCE.stopAllStreams();
        upstream.stop(0);
    }

    String publish() throws Exception {
        String movie = "http://127.0.0.1:" + upstream.getAddress().getPort() + "/movie.mp4";
        ChannelRecord media = new ChannelRecord("Movie", false, position -> new MediaUrl(movie, Collections.emptyMap(), false),
                null, false, "url:" + movie, -1, 0L, Collections.emptyList(), 0, 0);
        return CastServer.INSTANCE.publish(media, new NamedSource("video/mp4", "mp4"), InetAddress.getByName("127.0.0.1"));
    }

    @Test
    public void rendererSeeksIntoThePublishedFile() throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(publish()).openConnection();
        get.setRequestProperty("Range", "bytes=4-");
        assertEquals(206, get.getResponseCode());
        assertEquals("bytes", get.getHeaderField("Accept-Ranges"));
        assertEquals("bytes 4-19/20", get.getHeaderField("Content-Range"));
        try (InputStream in = get.getInputStream()) {
            assertEquals("456789abcdefghij", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void rendererSeeksWhenTheUpstreamIgnoresRange() throws Exception {
        upstreamIgnoresRange = true;
        HttpURLConnection get = (HttpURLConnection) new URL(publish()).openConnection();
        get.setRequestProperty("Range", "bytes=4-");
        assertEquals(206, get.getResponseCode());
        assertEquals("bytes 4-19/20", get.getHeaderField("Content-Range"));
        assertEquals(16, get.getContentLengthLong());
        try (InputStream in = get.getInputStream()) {
            assertEquals("456789abcdefghij", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void otherSessionsAndMethodsAreRefused() throws Exception {
        String url = publish();
        String stale = url.substring(0, url.lastIndexOf('/') + 1) + "deadbeef.mp4";
        assertEquals(404, ((HttpURLConnection) new URL(stale).openConnection()).getResponseCode());
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setRequestMethod("DELETE");
        assertEquals(405, post.getResponseCode());
    }
}
