/*
 * Starts two local HttpServers for each test. good answers DNS-over-HTTPS POST queries with one A
 * record and serves a JSON answer at /resolve, while broken answers every /dns-query with 500.
 * lookup turns an OkHttp DnsOverHttps client aimed at one server into a Function0, which
 * DnsResolver.awaitFirstResult runs on the shared cached executor. The tests check that the first
 * good answer wins, that all-failing queries return quickly with no value, and how TaskInvoker2
 * parses JSON TXT answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DnsResolver races DNS-over-HTTPS lookups; the DoH servers here run on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DnsResolverTest {
    private HttpServer good;
    private HttpServer broken;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Before
    public void start() throws IOException {
        good = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        good.createContext("/dns-query", DnsResolverTest::answer);
        good.start();
        broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/dns-query", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        good.createContext("/resolve", exchange -> {
            // After Java and then JSON unescaping, the first TXT data reads "v=1" "k\"x". These
            // are two quoted strings, the second holding an escaped quote, and they join to
            // v=1k"x. The A record (type 1) is dropped.
            byte[] body = ("{\"Answer\":[{\"type\":1,\"data\":\"10.1.2.3\"},"
                    + "{\"type\":16,\"data\":\"\\\"v=1\\\" \\\"k\\\\\\\"x\\\"\"},{\"type\":16,\"data\":\"plain\"}]}")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stop() {
        good.stop(0);
        broken.stop(0);
        executor.shutdownNow();
    }

    /** Answers every A question with 10.1.2.3 (RFC 8484 wire format, POST). */
    private static void answer(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream query = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[512];
            // Reads the whole request body, the binary DNS query, in chunks of 512 bytes.
            for (int n; (n = in.read(buf)) > 0; ) query.write(buf, 0, n);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] q = query.toByteArray();
        reply.write(q, 0, 2);                      // id
        // Header after the copied id: response flags, then counts of one question, one answer and
        // no other records.
        reply.write(new byte[]{(byte) 0x81, (byte) 0x80, 0, 1, 0, 1, 0, 0, 0, 0});
        // The DNS header is 12 bytes, so everything after it is echoed back as the question.
        reply.write(q, 12, q.length - 12);         // the question
        // The answer record: a name pointer to offset 12 (the question's name), type A, class IN,
        // TTL 60, then 4 data bytes giving 10.1.2.3.
        reply.write(new byte[]{(byte) 0xC0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 10, 1, 2, 3});
        byte[] body = reply.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/dns-message");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Function0<Object> lookup(HttpServer server, String host) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dns-query";
        DnsOverHttps dns = new DnsOverHttps.Builder().client(new OkHttpClient())
                .url(HttpUrl.get(url)).includeIPv6(false).post(true).build();
        return () -> {
            try {
                return dns.lookup(host);
            } catch (IOException e) {
                // A failed lookup leaves the query as an unchecked exception, which is how a
                // broken server's 500 reaches awaitFirstResult.
                throw new RuntimeException(e);
            }
        };
    }

    @Test
    public void firstAnswerWinsOverAFailingServer() throws Exception {
        // The broken server comes first in the list, so the correct result shows that one failure
        // does not end the race.
        ArrayList<Function0<Object>> queries = new ArrayList<>(Arrays.asList(lookup(broken, "tv.test"), lookup(good, "tv.test")));
        TaggedValue2 result = DnsResolver.awaitFirstResult(executor, queries);
        assertEquals(Arrays.asList(InetAddress.getByAddress("tv.test", new byte[]{10, 1, 2, 3})), (List) result.value);
        assertTrue(result.flag);
    }

    @Test
    public void allServersFailingGiveNoResultWithoutWaitingOut() {
        ArrayList<Function0<Object>> queries = new ArrayList<>(Arrays.asList(lookup(broken, "a.test"), lookup(broken, "b.test")));
        long start = System.currentTimeMillis();
        TaggedValue2 result = DnsResolver.awaitFirstResult(executor, queries);
        assertNull(result.value);
        assertFalse(result.flag);
        // Both queries fail quickly here, so the bound checks that awaitFirstResult returns once
        // every query has failed instead of waiting for a timeout.
        assertTrue(System.currentTimeMillis() - start < 3500);
        // An empty query list also gives no value.
        assertNull(DnsResolver.awaitFirstResult(executor, new ArrayList<>()).value);
    }

    /**
     * The JSON form of the DoH lookup (TaskInvoker2 kind 3, what DnsLookup.queryHttps asks each
     * provider): TXT answers only, quoted strings joined with their escapes resolved, unquoted data
     * kept as it is; a failing server gives no list.
     */
    @Test
    public void jsonLookupKeepsTxtAnswersAndJoinsTheirQuotedStrings() {
        String base = "http://127.0.0.1:" + good.getAddress().getPort() + "/resolve";
        assertEquals(Arrays.asList("v=1k\"x", "plain"), new TaskInvoker2(base, "tv.test", 3).invoke());
        assertNull(new TaskInvoker2("http://127.0.0.1:" + broken.getAddress().getPort() + "/dns-query", "tv.test", 3).invoke());
    }
}
