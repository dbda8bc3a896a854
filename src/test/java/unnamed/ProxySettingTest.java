package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.recording.RecTestApp;

/**
 * The proxy chosen in the settings (written the way the settings dialogs write a value,
 * AppSettings.Companion.applyValue) is put in force by AppSettings.applyProxySettings (as the
 * start does): the program's HTTP proxy and the JVM-wide selector (which the player's HTTP data
 * sources and new clients use) send outside hosts through it and keep local ones direct.
 * (The shared OkHttp client takes it only when built after this, as at the start.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class ProxySettingTest {
    private final ProxySelector before = ProxySelector.getDefault();

    @After
    public void stop() {
        ProxySelector.setDefault(before);
    }

    @Test
    public void chosenProxyIsPutInForce() {
        AppSettings.Companion.applyValue(AppSettings.Companion, Settings2.proxy, "http://127.0.0.1:3128");
        AppSettings.applyProxySettings();

        Proxy expected = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 3128));
        assertEquals(expected, HttpUtils.proxy);
        ProxySelector selector = ProxySelector.getDefault();
        assertEquals(expected, selector.select(URI.create("http://media.example/list.m3u")).get(0));
        assertEquals(Proxy.NO_PROXY, selector.select(URI.create("http://box.local/list.m3u")).get(0));
        assertEquals(Proxy.NO_PROXY, selector.select(URI.create("http://127.0.0.1:8080/")).get(0));
    }
}
