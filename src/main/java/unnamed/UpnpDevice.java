/*
 * Opens one UDP socket and starts a daemon thread that keeps reading from it. search sends an
 * M-SEARCH datagram to the target, and each answer is parsed into headers and passed to the
 * listener. close closes the socket, which ends the reading thread.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends SSDP M-SEARCH requests from one socket to the discovery address (239.255.255.250:1900 on
 * a network) and hands the headers of every answer to the listener.
 */
public final class UpnpDevice implements Closeable {
    public final InetSocketAddress target;
    public final DatagramSocket socket;
    public final Function1<Map<String, String>, Unit> listener;

    public UpnpDevice(InetSocketAddress target, Function1<Map<String, String>, Unit> listener) throws IOException {
        this.target = target;
        this.listener = listener;
        this.socket = new DatagramSocket();
        // The receiver starts before any search is sent, so no answer can arrive unread; as a
        // daemon it does not keep the process alive.
        Thread receiver = new Thread(this::receive, "ssdp-search");
        receiver.setDaemon(true);
        receiver.start();
    }

    /** A null or empty target searches for every device and service ("ssdp:all"). */
    public void search(String searchTarget) throws IOException {
        String st = searchTarget == null || searchTarget.length() == 0 ? "ssdp:all" : searchTarget;
        String host = target.getAddress().getHostAddress() + ":" + target.getPort();
        String message = "M-SEARCH * HTTP/1.1\r\nHOST: " + host + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: " + st + "\r\n\r\n";
        byte[] data = message.getBytes(StandardCharsets.US_ASCII);
        socket.send(new DatagramPacket(data, data.length, target));
    }

    private void receive() {
        // The buffer is reused for every packet, which works because each packet is decoded into a
        // String before the next receive.
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                // Closing the socket makes receive throw, so this return is how close stops the
                // thread.
                return;
            }
            String[] lines = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII).split("\r?\n");
            // Only answers ("HTTP/1.1 200 OK") are taken; other traffic on the socket is skipped.
            if (!lines[0].startsWith("HTTP/1.1 200")) {
                continue;
            }
            // Case-insensitive keys, so LOCATION and Location read the same entry.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
                }
            }
            // A failing listener is only logged, so later answers are still delivered.
            try {
                listener.invoke(headers);
            } catch (Exception e) {
                Clock.log(e, null);
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
