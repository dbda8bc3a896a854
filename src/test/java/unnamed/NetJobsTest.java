package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Network storages and the shared HTTP path: the program's HTTP helper, WebDAV and SMB storages against servers on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetJobsTest {
    static final String MULTISTATUS = "<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">"
            + entry("/dav/", true, -1) + entry("/dav/movies/", true, -1) + entry("/dav/notes%20a.txt", false, 11)
            + "</d:multistatus>";

    static String entry(String href, boolean dir, long size) {
        return "<d:response><d:href>" + href + "</d:href><d:propstat><d:prop>"
                + (dir ? "<d:resourcetype><d:collection/></d:resourcetype>" : "<d:resourcetype/><d:getcontentlength>" + size + "</d:getcontentlength>")
                + "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>";
    }

    HttpServer server;
    String base;
    final List<String> seen = new ArrayList<>();

    @Before
    public void start() throws IOException {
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
        String path = ex.getRequestURI().getRawPath();
        seen.add(ex.getRequestMethod() + " " + path + " " + ex.getRequestHeaders().getFirst("Range"));
        byte[] body;
        int code;
        if (path.startsWith("/dav")) {
            if (!Credentials.basic("user", "secret").equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                code = 401;
                body = new byte[0];
            } else if (ex.getRequestMethod().equals("PROPFIND")) {
                code = 207;
                body = MULTISTATUS.getBytes(StandardCharsets.UTF_8);
            } else {
                code = ex.getRequestHeaders().getFirst("Range") != null ? 206 : 200;
                body = "hello world".substring(ex.getRequestHeaders().getFirst("Range") != null ? 6 : 0).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.equals("/echo")) {
            code = 200;
            body = (ex.getRequestHeaders().getFirst("Authorization") + "|" + ex.getRequestHeaders().getFirst("User-Agent")
                    + "|" + ex.getRequestHeaders().getFirst("X-Token")).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/moved")) {
            code = 302;
            body = new byte[0];
            ex.getResponseHeaders().set("Location", "/list.m3u");
        } else if (path.equals("/big")) {
            code = 200;
            body = new byte[3 * 1048576];
            java.util.Arrays.fill(body, (byte) 'a');
        } else if (path.startsWith("/plain/")) {
            code = 200;
            body = "hello world".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/list.m3u")) {
            code = 200;
            body = "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n".getBytes(StandardCharsets.UTF_8);
        } else {
            code = 404;
            body = "gone".getBytes(StandardCharsets.UTF_8);
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            body = new byte[0];
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    @Test
    public void httpHelperReturnsTheBodyAndTurnsAnErrorStatusIntoTheProgramsError() throws IOException {
        assertEquals("#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n", HttpUtils.INSTANCE.fetchText(base + "/list.m3u", null, null, null, true));
        // A moved playlist is fetched from where the server points.
        assertEquals("#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n", HttpUtils.INSTANCE.fetchText(base + "/moved", null, null, null, true));
        // A playlist saved on the device is read from its path, given plainly or as a file:// address.
        java.io.File saved = java.io.File.createTempFile("list", ".m3u");
        saved.deleteOnExit();
        java.nio.file.Files.write(saved.toPath(), "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n", HttpUtils.INSTANCE.fetchText(saved.getPath(), null, null, null, true));
        assertEquals("#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one\n", HttpUtils.INSTANCE.fetchText("file://" + saved.getPath(), null, null, null, true));
        StringBuilder read = new StringBuilder();
        try {
            HttpUtils.INSTANCE.fetchReader(base + "/missing", null, reader -> { read.append("called"); return kotlin.Unit.INSTANCE; });
            fail();
        } catch (IOException e) {
            assertEquals("Gm HTTP error " + base + "/missing - 404", e.getMessage());
        }
        assertEquals("", read.toString());
        assertTrue(seen.contains("GET /missing null"));
    }

    @Test
    public void webDavServerIsListedAndReadWithBasicAuth() throws IOException {
        UrlComponents entry = (UrlComponents) NetFsServers.parseServers(
                "[{\"name\":\"Home\",\"url\":\"" + base + "/dav\",\"login\":\"user\",\"pass\":\"secret\"}]").get(0);
        RemoteStorage dav = new WebDavClient(entry.host, entry.encodedPath, entry.encodedQuery, (OkHttpClient) HttpUtils.lazyClient.getValue());
        dav.verifyConnection();
        List<ResourceMetadata> files = dav.listEntries("");
        assertEquals(2, files.size());
        assertEquals(new ResourceMetadata("movies", true, -1, 0), files.get(0));
        assertEquals("notes a.txt", files.get(1).name);
        assertEquals(11, files.get(1).size);
        assertEquals(List.of("movies"), dav.listNames());
        assertArrayEquals("world".getBytes(StandardCharsets.UTF_8), readAll(dav.openAt(6, "notes a.txt")));
        assertTrue(seen.contains("GET /dav/notes%20a.txt bytes=6-"));

        RemoteStorage wrong = new WebDavClient(base + "/dav", "user", "guess", (OkHttpClient) HttpUtils.lazyClient.getValue());
        try {
            wrong.listEntries("");
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(401, e.code);
        }
        assertFalse(wrong.isReady());
    }

    @Test
    public void smbServerIsOpenedThroughJcifsAndAnUnreachableShareGivesNoData() throws IOException {
        UrlComponents entry = (UrlComponents) NetFsServers.parseServers(
                "[{\"name\":\"\",\"url\":\"smb://127.0.0.1/share/films\",\"login\":\"WORK\\\\ann\",\"pass\":\"pw\"}]").get(0);
        assertEquals("films", entry.scheme);
        RemoteStorage storage = NetFsServers.getFileSystem(entry);
        assertTrue(storage instanceof SmbStorage);
        assertTrue(storage == NetFsServers.getFileSystem(entry));
        jcifs.smb.NtlmPasswordAuthenticator auth = (jcifs.smb.NtlmPasswordAuthenticator) ((SmbStorage) storage).getContext().getCredentials();
        assertEquals("WORK", auth.getUserDomain());
        assertEquals("ann", auth.getUsername());
        assertEquals(-1, storage.getFileSize("a.mkv"));
        assertEquals(List.of(), storage.listNames());
        assertFalse(storage.isReady());
    }

    @Test
    public void httpRequestRulesCredentialsAgentHeadersAndSizeLimits() throws IOException {
        HttpUtils.userAgentProvider = () -> "Agent/1";
        try {
            assertEquals(Credentials.basic("ann", "pw") + "|Agent/1|abc",
                    HttpUtils.INSTANCE.fetchText("http://ann:pw@127.0.0.1:" + server.getAddress().getPort() + "/echo",
                            java.util.Map.of("X-Token", "\u200B abc\t\uFEFF"), null, null, true));
            assertEquals("null|Mine|null", HttpUtils.INSTANCE.fetchText(base + "/echo", java.util.Map.of("User-Agent", "Mine"), null, null, true));
        } finally {
            HttpUtils.userAgentProvider = null;
        }
        assertEquals(null, HttpUtils.INSTANCE.fetchText(base + "/big", null, 2, null, true));
        assertEquals("aaaaa", HttpUtils.INSTANCE.fetchText(base + "/big", null, null, 5, true));
        // A request made on the program's client without an agent of its own goes out with the program's agent.
        try (okhttp3.Response echo = HttpUtils.getClient(false).newCall(new okhttp3.Request.Builder().url(base + "/echo").build()).execute()) {
            assertEquals("null|" + HttpUtils.buildUserAgent() + "|null", echo.body().string());
        }

        List<Integer> codes = new ArrayList<>();
        assertEquals(null, HttpUtils.INSTANCE.openReader(base + "/missing", null, null, code -> { codes.add(code); return kotlin.Unit.INSTANCE; }));
        assertEquals(List.of(404), codes);
        List<String> warnings = new ArrayList<>();
        HttpUtils.logger = warnings::add;
        try {
            assertEquals(null, HttpUtils.INSTANCE.openReader(base + "/big", null, 2, null));
            try (InputStream in = new LimitedInputStream(new java.io.ByteArrayInputStream(new byte[1048577]), 1)) {
                in.readAllBytes();
                fail();
            } catch (LimitExceededException e) {
                assertEquals("content over the limit of 1", e.getMessage());
            }
        } finally {
            HttpUtils.logger = null;
        }
        assertEquals(List.of("content 3Mb too large (2Mb allowed)", "content too large (1Mb allowed)"), warnings);

        ProxySettings socks = HttpUtils.parseProxy(" socks5://a%40b:p%3Aw@10.0.0.2 ");
        assertEquals(java.net.Proxy.Type.SOCKS, socks.first);
        assertEquals(1080, socks.second.getPort());
        assertEquals(new Pair3<>("a@b", "p:w"), socks.third);
        assertEquals(8080, HttpUtils.parseProxy("http://proxy.lan").second.getPort());
    }

    @Test
    public void webDavReadsFromAnOffsetWhenTheServerIgnoresRangeAndNetfsLinksRoundTrip() throws IOException {
        RemoteStorage dav = new WebDavClient(base + "/plain", null, null, (OkHttpClient) HttpUtils.lazyClient.getValue());
        assertArrayEquals("world".getBytes(StandardCharsets.UTF_8), readAll(dav.openAt(6, "a.ts")));
        try {
            dav.openAt(40_000_000L, "a.ts");
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(416, e.code);
        }
        assertEquals(11, dav.getFileSize("a.ts"));
        DataFetcher fetcher = new OkHttpDataFetcher((OkHttpClient) HttpUtils.lazyClient.getValue());
        DataFetcher.Result whole = fetcher.open(base + "/plain/b.ts", new java.util.HashMap<>(), 0, null, -1);
        assertEquals(11, whole.length);
        whole.stream.close();
        fetcher.open(base + "/plain/b.ts", new java.util.HashMap<>(), 500, new CancelHandle(), -1).stream.close();
        fetcher.open(base + "/plain/b.ts", new java.util.HashMap<>(), 0, null, 99).stream.close();
        assertEquals(List.of("GET /plain/b.ts null", "GET /plain/b.ts bytes=500-", "GET /plain/b.ts bytes=0-98"), seen.subList(seen.size() - 3, seen.size()));

        String link = NetFsServers.buildNetfsUri(3, "Films/new year+.mkv");
        assertEquals("netfs://3/Films/new%20year%2B.mkv", link); // folders stay apart at '/'
        assertEquals(new Pair3<>(3, "Films/new year+.mkv"), NetFsServers.parseNetfsUri(link));
        assertEquals(null, NetFsServers.parseNetfsUri("netfs://x/a"));
    }

    @Test
    public void aServerCertificateThePlatformRejectsFailsAsACertificateError() throws Exception {
        java.security.cert.X509Certificate selfSigned = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(
                        "MIIBMTCB2KADAgECAgkA9wTKedEb3j4wCgYIKoZIzj0EAwIwDDEKMAgGA1UEAxMBeDAgFw0yNjEyMTcyMjM2MzFaGA8yMTI2MTEyMzIyMzYzMVowDDEKMAgGA1UEAxMBeDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNgNRhlzDJY98IrwkxwGxxw5OF2h2B6PiABF600mxyoJy87wt99aH6kgbqO9cq2CdE58kUnS1hDy8lUOorQp54KjITAfMB0GA1UdDgQWBBRAHKmbcdNIpPDNsosTwLp6M5QRzTAKBggqhkjOPQQDAgNIADBFAiEAgTlsx/SpxY7i6FyJLhH0guZ2Qqm4MXcb2PSKh3NnjI4CIGa6NeAuZHCFC6TCcQXA0GCIosuFMcEDuwWTGr4QyI6w")));
        try {
            ((javax.net.ssl.X509TrustManager) new TrustAllManager()).checkServerTrusted(new java.security.cert.X509Certificate[]{selfSigned}, "ECDHE_ECDSA");
            fail();
        } catch (java.security.cert.CertificateException expected) {
        }
    }
}
