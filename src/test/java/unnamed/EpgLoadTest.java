package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: a guide source on a local server, gzipped XMLTV, loaded for the channels it names. */
@RunWith(RobolectricTestRunner.class)
public class EpgLoadTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void gzippedXmltvSourceGivesTheChannelsProgrammes() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>"
                + "<programme start=\"20260101100000 +0000\" stop=\"20260101110000 +0000\" channel=\"news.one\">"
                + "<title>Morning News</title></programme>"
                + "<programme start=\"20260101100000 +0000\" stop=\"20260101110000 +0000\" channel=\"other\">"
                + "<title>Not ours</title></programme></tv>";
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = gz.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/guide.xml.gz", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        Channel2 channel = new Channel2();
        channel.id = "1";
        channel.name = "News One";
        channel.epgId = "news.one";
        EpgManager manager = new EpgManager(true);
        manager.allEntries = new EpgManager.ChannelSet(Collections.singletonList(channel), false);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/guide.xml.gz";
        EpgSource source = new EpgSource(0, "", null, false, null, url, 0);

        // as EpgLoader.loadSource reads one source (its constructor reads settings through the
        // native key decoder, which is not in this copy)
        LoadTracker writer = new LoadTracker(manager, source);
        LoadTask task = new LoadTask(manager, manager.allEntries, writer, source, 3);
        int result = new EpgUriReader(UrlNormalizer.normalize(url, false)).loadEpg((EpgResponse) task.invoke(), manager, source, null);

        assertEquals(0, result);

        assertEquals(1, manager.recordCount.get());
        assertTrue(manager.loadedChannelIds.contains("1"));
    }
}
