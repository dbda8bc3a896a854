package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.recording.RecTestApp;

/**
 * J12: the proxy chosen in the settings (written the way the settings dialogs write a value,
 * AppSettings.Companion.applyValue) is put in force by AppSettings.applyProxySettings; the
 * program's downloads then go through it. The proxy is a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class ProxySettingTest {
    private HttpServer proxy;
    private final ProxySelector before = ProxySelector.getDefault();

    @After
    public void stop() {
        if (proxy != null) proxy.stop(0);
        ProxySelector.setDefault(before);
    }

    @Test
    public void downloadsGoThroughTheChosenProxy() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        byte[] body = "#EXTM3U\n".getBytes(StandardCharsets.UTF_8);
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        proxy.start();

        AppSettings.Companion.applyValue(AppSettings.Companion, Settings2.proxy,
                "http://127.0.0.1:" + proxy.getAddress().getPort());
        AppSettings.applyProxySettings();

        // an outside host goes through the proxy; a local name does not
        String text = HttpUtils.INSTANCE.fetchText("http://media.example/list.m3u", null, null, null, true);
        assertEquals("#EXTM3U\n", text);
        assertEquals("http://media.example/list.m3u", asked.get());
        assertEquals(java.net.Proxy.NO_PROXY,
                ProxySelector.getDefault().select(java.net.URI.create("http://box.local/")).get(0));
        assertTrue(ProxySelector.getDefault().select(java.net.URI.create("http://media.example/")).get(0).address()
                .toString().endsWith(":" + proxy.getAddress().getPort()));
    }
}
