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

/**
 * A guide source on a local server, gzipped XMLTV, loaded for the channels it names (by their
 * playlist guide id, or the one the user mapped them to); a provider's own guide (its per-channel
 * API) reaches the EPG store.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgLoadTest {
    private HttpServer server;

    /** Serves the body at the path on 127.0.0.1, counting requests when asked; answers the base address. */
    private String serve(String path, byte[] body, java.util.concurrent.atomic.AtomicInteger requests) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            if (requests != null) {
                requests.incrementAndGet();
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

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
                + "<title>Mapped by the user</title></programme>"
                + "<programme start=\"20260101100000 +0000\" stop=\"20260101110000 +0000\" channel=\"nobody\">"
                + "<title>Not ours</title></programme></tv>";
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = gz.toByteArray();
        String base = serve("/guide.xml.gz", body, null);

        Channel2 channel = new Channel2();
        channel.id = "1";
        channel.name = "News One";
        channel.epgId = "news.one";
        // a channel the user mapped to the guide's "other" (its "epg" setting, as the guide-id picker sets it)
        Channel2 mapped = new Channel2();
        mapped.id = "2";
        mapped.name = "Other";
        mapped.epgId = "other.playlist.id";
        mapped.getEpgProgram().edit(settings -> {
            settings.put("other", "epg");
            return kotlin.Unit.INSTANCE;
        });
        EpgManager manager = new EpgManager(true);
        manager.allEntries = new EpgManager.ChannelSet(java.util.Arrays.asList(channel, mapped), false);
        String url = base + "/guide.xml.gz";
        EpgSource source = new EpgSource(0, "", null, false, null, url, 0);
        EpgProgress progress = source.createProgress();
        manager.progressBySource.put(source, progress);

        // as EpgLoader.loadSource reads one source (its constructor reads settings through the
        // native key decoder, which is not in this copy)
        progress.markStarted();
        LoadTracker writer = new LoadTracker(manager, source);
        LoadTask task = new LoadTask(manager, manager.allEntries, writer, source, 3);
        int result = new EpgUriReader(UrlNormalizer.normalize(url, false)).loadEpg((EpgResponse) task.invoke(), manager, source, null);
        writer.finish();
        EpgProgress.setStatus(progress, EpgLoader.statusFor(result, progress), 2);

        assertEquals(0, result);
        // a good load: no status (EMPTY would say the source gave no programmes)
        assertEquals(null, manager.progressFor(source).status);

        assertEquals(2, manager.recordCount.get());
        assertTrue(manager.loadedChannelIds.contains("1"));
        assertTrue(manager.loadedChannelIds.contains("2"));
    }

    @Test
    public void aGuideKeyedByItsAddressIsFetchedOnceIntoTheCache() throws Exception {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv><programme start=\"20260101100000 +0000\" "
                + "stop=\"20260101110000 +0000\" channel=\"news.one\"><title>Noon</title></programme></tv>").getBytes(StandardCharsets.UTF_8);
        java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
        String base = serve("/cached.xml", body, requests);
        Channel2 channel = new Channel2();
        channel.id = "1";
        channel.epgId = "news.one";
        EpgManager manager = new EpgManager(true);
        manager.allEntries = new EpgManager.ChannelSet(java.util.Arrays.asList(channel), false);
        String url = base + "/cached.xml";
        // a user guide file as EpgSources.extraSources keys it: by its address
        EpgSource source = new EpgSource(1, url, null, false, null, url, 20);

        LoadTask task = new LoadTask(manager, manager.allEntries, new LoadTracker(manager, source), source, 3);
        int result = new EpgUriReader(url).loadEpg((EpgResponse) task.invoke(), manager, source, null);

        assertEquals(0, result);
        assertEquals(1, requests.get());
    }

    @Test
    public void aMissingGuideFileIsReportedNotLoaded() throws Exception {
        String base = serve("/guide.xml", new byte[0], null);
        EpgManager manager = new EpgManager(true);
        manager.allEntries = new EpgManager.ChannelSet(Collections.emptyList(), false);
        String url = base + "/gone.xml";
        EpgSource source = new EpgSource(0, "", null, false, null, url, 0);
        LoadTracker tracker = new LoadTracker(manager, source);
        // every source has its progress entry before a load starts, as EpgLoader gives it
        manager.progressBySource.put(source, source.createProgress());

        LoadTask task = new LoadTask(manager, manager.allEntries, tracker, source, 3);
        int result = new EpgUriReader(url).loadEpg((EpgResponse) task.invoke(), manager, source, null);

        // the load report's line and the source's progress name the server's answer
        assertEquals(1, result);
        assertTrue(manager.state.log.toString().contains("404"));
        assertEquals(LoadStatus.HTTP, manager.progressFor(source).status);
    }

    @Test
    public void providerGuideReachesTheStore() throws Exception {
        long start = (System.currentTimeMillis() + Clock.offset) / 3600000L * 3600000L;
        String json = "{\"1\":{\"name\":\"Evening Film\",\"time\":" + start / 1000L
                + ",\"time_to\":" + (start / 1000L + 3600) + ",\"descr\":\"\"}}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        String base = serve("/channel/film.one", body, null);

        Channel2 channel = new Channel2();
        channel.id = "pl-film";
        channel.name = "Film One";
        channel.epgId = "film.one";
        PlaylistSource provider = (PlaylistSource) new ConfigValueProvider(1).invoke(null);
        Account2 account = new Account2();
        account.active = true;
        account.provider = provider;
        provider.account = account;
        provider.playlistUrl = base;
        EpgManager manager = new EpgManager(true);
        EpgSource source = new EpgSource(2, "pl", Collections.singletonList(account.id), false, null, null, 248);

        // one chunk of the provider's channels, as ActionTask5 hands it on when loads run in parallel
        new EpgChunkLoader(null, account, source, manager).invoke(Collections.singletonList(channel));

        assertTrue(manager.loadedChannelIds.contains("pl-film"));
        boolean stored = false;
        for (EpgProgram program : AppState2.guide.cache().fetchRange(start, start + 3600000L, "pl-film")) {
            stored |= "Evening Film".equals(program.prefix);
        }
        assertTrue(stored);
    }

    /** The load report's scroll-to-end task (DispatchRunnable15 3) leaves a dialog whose log view is not bound yet alone. */
    @Test
    public void logScrollTaskSkipsAnUnboundDialog() {
        new DispatchRunnable15(3, new LoadReportDialog("", null, null)).run();
    }
}
