package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks each media server address the user entered for its description: a URL is taken as it is,
 * a host[:port] is asked over SSDP (port 1900 by default). Each location found is added to the
 * list and handed to the discovery session. Runs on its own thread.
 */
public final class ServerProbeTask implements Runnable {
    /**
     * Entries are read as Strings, either a URL or host[:port].
     */
    public final List entries;
    /**
     * A copy-on-write list, so other threads can read it while this task appends.
     */
    public final CopyOnWriteArrayList found;
    public final MediaRegistry session;

    public ServerProbeTask(List entries, CopyOnWriteArrayList found, MediaRegistry session) {
        this.entries = entries;
        this.found = found;
        this.session = session;
    }

    @Override
    public final void run() {
        List list = this.entries;
        CopyOnWriteArrayList copyOnWriteArrayList = this.found;
        MediaRegistry mediaRegistry = this.session;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (!StringAffixes.startsWithIgnoreCase(str, "http://", true) && !StringAffixes.startsWithIgnoreCase(str, "https://", true)) {
                // Not a URL: treat the entry as host[:port] and ask it over SSDP for a media server location
                String substringBefore = StringUtils.substringBefore(':', str, str);
                // For "nas:8200" the host is "nas" and the port is 8200. For "nas", nothing
                // follows a colon, so the port falls back to 1900.
                Integer parseIntOrNull = NumberParser.parseIntOrNull(10, StringUtils.substringAfter(':', str, ""));
                int intValue = parseIntOrNull == null ? 1900 : parseIntOrNull.intValue();
                // Cleared so the entry is reported only if a reply gives a LOCATION; otherwise the
                // check below skips it.
                str = null;
                try {
                    DatagramSocket datagramSocket = new DatagramSocket();
                    try {
                        // Each receive waits at most 1 s. The timeout ends reading for the current
                        // search target.
                        datagramSocket.setSoTimeout(1000);
                        InetSocketAddress inetSocketAddress = new InetSocketAddress(InetAddress.getByName(substringBefore), intValue);
                        // The targets are tried in order. ssdp:all is sent only when the
                        // MediaServer search found no location.
                        Iterator it2 = Arrays.asList("urn:schemas-upnp-org:device:MediaServer:1", "ssdp:all").iterator();
                        search:
                        while (it2.hasNext()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("M-SEARCH * HTTP/1.1\r\n");
                            sb.append("HOST: " + substringBefore + ':' + intValue + "\r\n");
                            sb.append("MAN: \"ssdp:discover\"\r\n");
                            sb.append("MX: 1\r\n");
                            sb.append("ST: " + ((String) it2.next()) + "\r\n");
                            // The empty line after this header ends the request, as SSDP's
                            // HTTP-style format requires.
                            sb.append("USER-AGENT: Android UPnP/1.1 OTTNavigator\r\n\r\n");
                            byte[] bytes = sb.toString().getBytes(CharsetHolder.UTF8);
                            datagramSocket.send(new DatagramPacket(bytes, bytes.length, inetSocketAddress));
                            // A reply longer than 4096 bytes is cut to that length by the datagram
                            // receive.
                            byte[] bArr = new byte[4096];
                            try {
                                while (true) {
                                    DatagramPacket datagramPacket = new DatagramPacket(bArr, 4096);
                                    // A reply without a LOCATION line loops back here for another
                                    // answer until the timeout.
                                    datagramSocket.receive(datagramPacket);
                                    String reply = new String(datagramPacket.getData(), 0, datagramPacket.getLength(), CharsetHolder.UTF8);
                                    String str3 = null;
                                    for (String line : reply.split("\r\n|\n|\r")) {
                                        if (StringAffixes.startsWithIgnoreCase(line, "LOCATION:", true)) {
                                            str3 = line;
                                            break;
                                        }
                                    }
                                    String substringAfter = str3 == null ? null : StringUtils.substringAfter(':', str3, str3);
                                    if (substringAfter != null) {
                                        str = StringUtils.trim(substringAfter).toString();
                                        break search;
                                    }
                                }
                            } catch (SocketTimeoutException unused) {
                                // no further answers; try the next search target
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the socket without hiding the original throwable, which is then
                        // rethrown.
                        Closeables.closeQuietly(datagramSocket, th);
                        throw th;
                    }
                    datagramSocket.close();
                } catch (IOException e4) {
                    // network errors leave this entry out
                }
            }
            if (str != null) {
                copyOnWriteArrayList.add(str);
                try {
                    // Failures here are ignored, so one bad location does not stop the remaining
                    // entries.
                    mediaRegistry.onServerFound(str);
                } catch (Exception e) {
                }
            }
        }
        return;
    }
}
