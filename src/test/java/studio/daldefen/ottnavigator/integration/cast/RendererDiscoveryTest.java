/*
 * Checks renderer discovery against a fake device on loopback: an HttpServer serves the device and
 * service descriptions, and a UDP socket answers each search datagram with two LOCATION replies.
 * RendererDiscovery is aimed at that socket, fetches each description and reports each renderer
 * through its callback. The test waits on a latch for the first report and then waits a little
 * longer, so that a second, unwanted report would also be counted. Only after both servers are
 * shut does it check the single renderer's fields.
 */
package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;

/**
 * Renderers are found on the network. A device on 127.0.0.1 answers the SSDP search with two
 * description addresses: a TV with AVTransport (its actions read from the service description,
 * its control URL made absolute) is reported once; a device without AVTransport is not.
 */
public class RendererDiscoveryTest {
    @Test
    public void answeringTvIsDescribedAndOtherDevicesAreLeftOut() throws Exception {
        // Maps a request path to its body; any path not listed gets an empty body and so a 404
        // from the handler below.
        Map<String, String> pages = new HashMap<>();
        pages.put("/tv.xml", "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>Living room TV</friendlyName>"
                + "<modelName>TV-1</modelName><UDN>uuid:tv-1</UDN><serviceList><service>"
                + "<serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType><SCPDURL>/avt.xml</SCPDURL>"
                + "<controlURL>/ctl/avt</controlURL></service></serviceList></device></root>");
        pages.put("/avt.xml", "<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><actionList>"
                + "<action><name>SetAVTransportURI</name></action><action><name>Play</name></action></actionList></scpd>");
        pages.put("/printer.xml", "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><friendlyName>Printer</friendlyName>"
                + "<UDN>uuid:p</UDN><serviceList/></device></root>");
        // Port 0 lets the system pick a free port; the real port is read back into base after
        // start.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = pages.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            // An empty body is answered 404 with length -1, which sends no body at all; any listed
            // page is answered 200 with its exact byte length.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        // The list is thread-safe because the discovery callback fills it while the test thread
        // reads it afterwards.
        List<Renderer> found = new CopyOnWriteArrayList<>();
        // A count of one is released by the first reported renderer.
        CountDownLatch described = new CountDownLatch(1);
        try (DatagramSocket device = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0))) {
            Thread answering = new Thread(() -> {
                byte[] buf = new byte[2048];
                try {
                    // Each search datagram gets two replies, first the TV's then the printer's
                    // description address, both sent back to the sender's address; closing the
                    // socket makes receive throw, and the empty catch ends the loop.
                    while (true) {
                        DatagramPacket in = new DatagramPacket(buf, buf.length);
                        device.receive(in);
                        for (String page : new String[]{"/tv.xml", "/printer.xml"}) {
                            byte[] out = ("HTTP/1.1 200 OK\r\nST: upnp:rootdevice\r\nLOCATION: " + base + page + "\r\n\r\n")
                                    .getBytes(StandardCharsets.US_ASCII);
                            device.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                        }
                    }
                } catch (Exception closed) {
                }
            });
            // A daemon thread cannot keep the test JVM alive if the loop is still blocked in
            // receive.
            answering.setDaemon(true);
            answering.start();
            // The search goes to the device socket's own address, and the callback returns
            // Unit.INSTANCE because it is a Kotlin function type.
            try (RendererDiscovery discovery = new RendererDiscovery((InetSocketAddress) device.getLocalSocketAddress(), r -> {
                found.add(r);
                described.countDown();
                return Unit.INSTANCE;
            })) {
                discovery.search();
                assertTrue(described.await(5, TimeUnit.SECONDS));
                // The extra half second gives discovery time to fetch the printer description too,
                // so that a wrongly reported second device would raise the count checked below.
                Thread.sleep(500);
            }
        } finally {
            // The HTTP server is stopped even when the await assertion fails.
            http.stop(0);
        }
        assertEquals(1, found.size());
        Renderer tv = found.get(0);
        assertEquals("uuid:tv-1", tv.uuid);
        assertEquals("Living room TV", tv.friendlyName);
        assertEquals("TV-1", tv.model);
        // The description's relative controlURL "/ctl/avt" is expected to be resolved against the
        // description's host, giving base + "/ctl/avt".
        assertEquals(base + "/ctl/avt", tv.avTransport.controlUrl);
        assertNotNull(tv.avTransport.getAction("Play"));
        // Only SetAVTransportURI and Play appear in avt.xml, so Pause must not be offered.
        assertNull(tv.avTransport.getAction("Pause"));
        assertNull(tv.renderingControl);
    }
}
