package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Context2 over HTTP from a local server: a range request is sent as a Range header, a failing status is an error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Context2Test {
    HttpServer server;
    /**
     * Volatile because the handler writes these on a server thread while the test reads them on
     * its own thread.
     */
    volatile String range;
    volatile String agent;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port; request() reads it back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/seg", exchange -> {
            range = exchange.getRequestHeaders().getFirst("Range");
            agent = exchange.getRequestHeaders().getFirst("User-Agent");
            byte[] body = "234".getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(206, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    Request2 request(String path, long position, long length) {
        Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path);
        return new Request2(uri, position, position, length, null, 0);
    }

    @Test
    public void readsARangeAndFailsOnAnErrorStatus() throws IOException {
        Context2 source = new Context2(null, null, "TestAgent");
        assertEquals(3, source.open(request("/seg", 2, 3)));
        byte[] buffer = new byte[8];
        int total = 0;
        // Each read goes in at offset total until -1, so a body that arrives over several reads
        // still lands contiguously in the 8-byte buffer.
        for (int read; (read = source.read(buffer, total, buffer.length - total)) != -1; ) {
            total += read;
        }
        source.close();
        assertEquals("234", new String(buffer, 0, total, StandardCharsets.US_ASCII));
        // With position 2 and length 3 the expected header ends at byte 2 + 3 - 1 = 4.
        assertEquals("bytes=2-4", range);
        assertEquals("TestAgent", agent);

        try {
            new Context2(null, null, "TestAgent").open(request("/missing", 0, -1));
            fail();
        } catch (IOException expected) {
        }
    }
}
