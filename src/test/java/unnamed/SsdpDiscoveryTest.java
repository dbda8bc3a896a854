package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;

/** Send-to-TV discovery: UpnpSearchTask searches; a renderer the test runs on 127.0.0.1 answers. */
public class SsdpDiscoveryTest {
    @Test
    public void searchFindsTheRendererAnsweringOnLoopback() throws Exception {
        List<String> searches = new CopyOnWriteArrayList<>();
        try (DatagramSocket renderer = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0))) {
            Thread answering = new Thread(() -> {
                byte[] buf = new byte[2048];
                try {
                    while (true) {
                        DatagramPacket in = new DatagramPacket(buf, buf.length);
                        renderer.receive(in);
                        String request = new String(in.getData(), 0, in.getLength(), StandardCharsets.US_ASCII);
                        searches.add(request);
                        String st = request.replaceAll("(?s).*\r\nST: ([^\r]*)\r\n.*", "$1");
                        if (!st.equals("urn:schemas-upnp-org:device:MediaRenderer:1")) continue;
                        byte[] out = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + st
                                + "\r\nUSN: uuid:tv-1::" + st + "\r\nLocation: http://127.0.0.1:49152/description.xml\r\n\r\n")
                                .getBytes(StandardCharsets.US_ASCII);
                        renderer.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                    }
                } catch (Exception closed) {
                }
            });
            answering.setDaemon(true);
            answering.start();

            List<Map<String, String>> found = new CopyOnWriteArrayList<>();
            CountDownLatch answered = new CountDownLatch(1);
            try (UpnpDevice device = new UpnpDevice((InetSocketAddress) renderer.getLocalSocketAddress(), headers -> {
                found.add(headers);
                answered.countDown();
                return Unit.INSTANCE;
            })) {
                new UpnpSearchTask(device, 1000L).invoke();
                assertTrue(answered.await(5, TimeUnit.SECONDS));
            }
            assertEquals("http://127.0.0.1:49152/description.xml", found.get(0).get("LOCATION"));
            assertEquals("uuid:tv-1::urn:schemas-upnp-org:device:MediaRenderer:1", found.get(0).get("usn"));
            // Renderers, AVTransport services, then (with a duration) everything.
            Thread.sleep(200);
            assertEquals(3, searches.size());
            assertTrue(searches.get(0).startsWith("M-SEARCH * HTTP/1.1\r\n"));
            assertTrue(searches.get(0).contains("\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\n"));
            assertTrue(searches.get(1).contains("\r\nST: urn:schemas-upnp-org:service:AVTransport:1\r\n"));
            assertTrue(searches.get(2).contains("\r\nST: ssdp:all\r\n"));
        }
    }
}
