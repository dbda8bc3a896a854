package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ChannelRecord;
import unnamed.MediaUrl;

/**
 * A channel sent to a DLNA renderer (both on 127.0.0.1): the renderer gets the cast server's
 * URI with the DIDL, is told to play, and reads the stream from the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DlnaPlaybackTest {
    static final byte[] MOVIE = "\u0000\u0000\u0000\u0018ftypisom-moov-mdat-0123456789".getBytes(StandardCharsets.US_ASCII);
    HttpServer upstream;
    HttpServer renderer;
    final List<String> actions = new CopyOnWriteArrayList<>();
    volatile String currentUri;

    static String unescape(String xml) {
        return xml.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    @Before
    public void start() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        upstream = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        upstream.createContext("/movie.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, exchange.getRequestMethod().equals("HEAD") ? -1 : MOVIE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!exchange.getRequestMethod().equals("HEAD")) out.write(MOVIE);
            }
        });
        upstream.start();
        renderer = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        renderer.createContext("/avt", exchange -> {
            String action = exchange.getRequestHeaders().getFirst("SOAPACTION");
            action = action.substring(action.indexOf('#') + 1, action.length() - 1);
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (action.equals("SetAVTransportURI")) {
                currentUri = unescape(body.substring(body.indexOf("<CurrentURI>") + 12, body.indexOf("</CurrentURI>")));
            }
            actions.add(action);
            String answer = "<u:" + action + "Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">"
                    + (action.equals("GetTransportInfo") ? "<CurrentTransportState>" + (actions.contains("Play") ? "PLAYING" : "STOPPED")
                    + "</CurrentTransportState><CurrentTransportStatus>OK</CurrentTransportStatus>" : "")
                    + "</u:" + action + "Response>";
            byte[] bytes = ("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + answer + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        renderer.start();
    }

    @After
    public void stop() {
        PlaybackController playback = DeviceRegistry.playback;
        if (playback != null) playback.stop();
        renderer.stop(0);
        upstream.stop(0);
    }

    @Test
    public void channelPlaysOnTheRendererFromThePhonesServer() throws Exception {
        String control = "http://127.0.0.1:" + renderer.getAddress().getPort() + "/avt";
        UpnpService avTransport = new UpnpService("urn:schemas-upnp-org:service:AVTransport:1", control,
                Arrays.asList("SetAVTransportURI", "GetTransportInfo", "GetPositionInfo", "Play", "Stop"));
        Renderer tv = new Renderer("uuid:tv-1", "Living room TV", "TV", InetAddress.getByName("127.0.0.1"), avTransport, null, null);
        String movie = "http://127.0.0.1:" + upstream.getAddress().getPort() + "/movie.mp4";
        ChannelRecord media = new ChannelRecord("Movie & more", false, position -> new MediaUrl(movie, Collections.emptyMap(), false),
                null, false, "url:" + movie, -1, 0L, Collections.emptyList(), 0, 0);

        PlaybackController controller = DeviceRegistry.createSession(tv, media);
        for (int i = 0; i < 100 && !actions.contains("Play"); i++) Thread.sleep(100);

        assertTrue(actions + " " + controller.state + " " + controller.failure, actions.indexOf("SetAVTransportURI") < actions.indexOf("Play"));
        assertTrue(currentUri, currentUri.startsWith("http://127.0.0.1:") && currentUri.endsWith(".mp4"));
        HttpURLConnection get = (HttpURLConnection) new URL(currentUri).openConnection();
        assertEquals(200, get.getResponseCode());
        try (InputStream in = get.getInputStream()) {
            assertEquals(new String(MOVIE, StandardCharsets.US_ASCII), new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }

    /**
     * A send-to-TV session that ends on the TV leaves the "stopped on <device>" notice, which the
     * player's tap clears; one the user ended by choosing this device leaves none.
     */
    @Test
    public void sessionEndedOnTheTvLeavesTheStoppedNotice() {
        Renderer tv = new Renderer("uuid:tv", "Living room", null, null, null, null, null);
        PlaybackController ended = new PlaybackController(tv);
        CastManager.setSession(ended);
        PlaybackController.setState(ended, PlaybackState.Stopped);
        CastManager.castListener.invoke();
        assertEquals("Living room", CastManager.stoppedDeviceName);
        assertTrue(CastManager.hasStoppedSession());
        CastManager.reset();

        PlaybackController chosenHere = new PlaybackController(tv);
        CastManager.setSession(chosenHere);
        CastManager.selecting = true;
        PlaybackController.setState(chosenHere, PlaybackState.Stopped);
        CastManager.castListener.invoke();
        assertEquals(null, CastManager.stoppedDeviceName);
    }
}
