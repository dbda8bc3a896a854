package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A playlist's header as the playlist providers take it. The M3U provider of
 * ConfigValueProvider 1 (PlaylistSource) loads a playlist from a server on 127.0.0.1: its channels
 * are read, its first url-tvg is its guide source, and its archive depth is the 7 days that factory
 * sets. PlaylistSource2's load (getSources) stops before any parser at a hidden string: its first
 * step, Account2.canSelfUpdate, reads StringResourceCache.getString(26) (NativeBridge), and past it
 * parseReader needs StringTable.decodeString(3), the URL's query separator. So its header is handed
 * to the JSON playlist reader with the callbacks parseReader builds: the header's connection limit
 * becomes the provider's connection limit, not its limit (the expiry).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistHeaderTest {
    HttpServer server;
    String base;

    @Before
    public void start() throws IOException {
        // The app whose preferences the group lookup reads (App.instance).
        new AccountInfoTest.TestApp(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        byte[] body = ("#EXTM3U url-tvg=\" ," + base + "/epg.xml;" + base + "/epg2.xml\"\n"
                + "#EXTINF:-1 tvg-id=\"one\",One\n" + base + "/one.ts\n"
                + "#EXTINF:-1,Two\n" + base + "/two.ts\n").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Test
    public void m3uProviderLoadsItsChannelsGuideAndArchiveDepth() {
        PlaylistSource source = (PlaylistSource) new ConfigValueProvider(1).invoke(null);
        source.account = new Account2();
        source.account.url = base + "/list.m3u";
        List<Channel2> channels = source.getSources();
        assertEquals(2, channels.size());
        assertEquals("One", channels.get(0).name);
        assertEquals(base + "/two.ts", channels.get(1).url);
        assertEquals(Collections.singletonList(base + "/epg.xml"), source.getCategoryIds(null));
        // the guide source the EPG load reads (EpgLoader.loadSource reads its url)
        assertEquals(base + "/epg.xml", source.buildCategoryItems(null).get(0).url);
        assertEquals(168.0, source.getPriceFactor(), 0.0);
    }

    @Test
    public void jsonHeaderConnectionLimitIsTheConnectionLimit() throws IOException {
        PlaylistSource2 source = (PlaylistSource2) new ConfigValueProvider(6).invoke(null);
        source.account = new Account2();
        ArrayList channels = new ArrayList<>();
        ChannelInfo currentSeriesTag = new ChannelInfo();
        CallbackSet callback = new CallbackSet(new ItemListener(10, source), new AssignCallback(currentSeriesTag, 1),
                new ItemCollector(source, new BooleanField(), currentSeriesTag, new HashMap<>(), channels), source.getFilterChain());
        new ChannelHelper(callback).parse(new StringReader("{\"provider\":{\"max_connections\":3,\"epg\":\"" + base + "/epg.xml\"}}"));
        assertEquals(3, source.getConnectionLimit());
        assertEquals(Collections.singletonList(base + "/epg.xml"), source.getCategoryIds(null));
        // The limit field is the account's expiry (createAccountInfo); the header leaves it unset.
        assertEquals(null, source.limit);
    }

    @Test
    public void aChannelsHeadersAndFormatGoWithItsStreamRequests() throws IOException {
        PlaylistSource2 source = (PlaylistSource2) new ConfigValueProvider(6).invoke(null);
        source.account = new Account2();
        // A provider that lists its playlists (urls) keeps every entry without the link check,
        // which stops at the hidden query separator (StringTable.decodeString(3)).
        source.urls = base + "/list.json";
        ArrayList<Channel2> channels = new ArrayList<>();
        ChannelInfo currentSeriesTag = new ChannelInfo();
        CallbackSet callback = new CallbackSet(new ItemListener(10, source), new AssignCallback(currentSeriesTag, 1),
                new ItemCollector(source, new BooleanField(), currentSeriesTag, new HashMap<>(), channels), source.getFilterChain());
        new ChannelHelper(callback).parse(new StringReader("{\"channels\":[{\"name\":\"One\",\"url\":\"" + base
                + "/one.ts\",\"source_format\":\"DASH\",\"headers\":{\"X-Token\":\"abc\"}}]}"));
        assertEquals(1, channels.size());
        HashMap<String, String> headers = new HashMap<>();
        MediaSourceBuilder.applyRequestHeaders(channels.get(0), null, headers);
        assertEquals("abc", headers.get("X-Token"));
        // the channel's stream format overrides the address's ".ts" (UriFormatDetector reads "sfl")
        assertEquals("dash", UriFormatDetector.detectFormat(android.net.Uri.parse(base + "/one.ts"), source, channels.get(0), null));
    }

    @Test
    public void aFullLogoAddressNeedsNoLogoBase() throws IOException {
        PlaylistSource source = (PlaylistSource) new ConfigValueProvider(1).invoke(null);
        source.account = new Account2();
        ArrayList<Channel2> channels = new ArrayList<>();
        // as getSources parses its playlist; no logo base is set
        new M3uParser(new java.io.BufferedReader(new StringReader("#EXTM3U\n#EXTINF:-1 tvg-logo=\"" + base + "/one.png\",One\n"
                + base + "/one.ts\n")), new CallbackSet(new AncestorAdder(4, source), new ChannelParser(source, new HashMap(), channels), 10));
        assertEquals(base + "/one.png", channels.get(0).logo);
    }
}
